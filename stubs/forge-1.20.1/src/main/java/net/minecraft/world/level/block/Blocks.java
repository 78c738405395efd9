// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.Blocks (plain, not the game).
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

// Only the vanilla blocks the mods name, as plain blocks.
public class Blocks {
    public static final Block f_50016_ = new Block(Properties.m_284310_().m_60910_().m_222994_().m_278788_());
    public static final Block f_50058_ = new Block(Properties.m_284310_().m_60978_(0.3F).m_60955_());
    public static final Block f_50145_ = new Block(Properties.m_284310_().m_60978_(0.5F));
    public static final Block f_50332_ = new Block(Properties.m_284310_().m_60913_(3.0F, 4.8F).m_60955_());
    public static final Block f_50618_ = new Block(Properties.m_284310_().m_60978_(2.5F).m_60918_(SoundType.f_56736_));
    public static final Block f_50683_ = new Block(Properties.m_284310_().m_60978_(2.0F).m_60918_(SoundType.f_56736_).m_60955_());

    // Registers them under their vanilla ids; called once by the loader's bootstrap.
    public static void bootstrap() {
        // Unlike the game, which registers each block as its field is set, these blocks are
        // unregistered until this runs.
        if (BuiltInRegistries.f_256975_.containsKey(new ResourceLocation("minecraft", "air"))) return;
        register("air", f_50016_);
        register("glass", f_50058_);
        register("cake", f_50145_);
        register("hopper", f_50332_);
        register("barrel", f_50618_);
        register("campfire", f_50683_);
    }

    private static void register(String id, Block block) {
        BuiltInRegistries.f_256975_.register(new ResourceLocation("minecraft", id), block);
    }
}
