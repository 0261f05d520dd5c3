// Stand-in
package net.minecraft.client.gui;
public class LayeredDraw { public interface Layer { void render(GuiGraphics graphics, net.minecraft.client.DeltaTracker deltaTracker); } }
