// Stand-in: the game dir is the system property gameDir, by default run.
package net.neoforged.fml.loading;
public enum FMLPaths { CONFIGDIR; public java.nio.file.Path get() { return java.nio.file.Path.of(System.getProperty("gameDir", "run"), "config"); } }
