// Stand-in
package net.neoforged.neoforge.client.gui;
public class VanillaGuiLayers { public static final net.minecraft.resources.ResourceLocation CROSSHAIR = net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("minecraft", "crosshair"); }
