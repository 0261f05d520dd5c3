// Stand-in
package net.minecraft.server;
public class MinecraftServer {
  final java.util.List<TickTask> tasks = new java.util.ArrayList<>();
  final net.minecraft.server.level.ServerLevel level = new net.minecraft.server.level.ServerLevel(this);
  int tickCount;
  public net.minecraft.server.level.ServerLevel overworld() { return level; }
  public int getTickCount() { return tickCount; }
  public void tell(TickTask task) { tasks.add(task); }
  public void tickServer() {
    tickCount++;
    new java.util.ArrayList<>(tasks).stream().filter(task -> task.getTick() <= tickCount && tasks.remove(task)).forEach(task -> task.runnable().run());
  }
}
