// Stand-in for Minecraft: a liquid.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
}
