// Stand-in
package net.neoforged.fml.loading;
/**
 * dist stays null until a test sets it, while the NeoForge loader always sets it at startup.
 */
public class FMLEnvironment { public static net.neoforged.api.distmarker.Dist dist; }
