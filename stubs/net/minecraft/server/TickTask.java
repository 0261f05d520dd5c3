// Stand-in
package net.minecraft.server;
public record TickTask(int getTick, Runnable runnable) {}
