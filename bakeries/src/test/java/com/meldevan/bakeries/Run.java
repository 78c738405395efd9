package com.meldevan.bakeries;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInLoader;

/** A loaded mod, a server level with a floor under POS and a hungry player standing south of it. */
final class Run {
    static {
        // Runs once per JVM, before the first Run, so every test sees the same loaded mod.
        StandInLoader.load(true);
    }
    /**
     * The floor block sits at (0, 0, 0), right under POS.
     */
    static final BlockPos POS = new BlockPos(0, 1, 0);
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level, "baker");

    Run() {
        level.m_7731_(POS.m_7495_(), Blocks.f_50618_.m_49966_(), 3);
        // Two blocks south of POS (south is +z), feet on the floor's top at y 1.
        player.m_6034_(0.5, 1, 2.5);
        player.m_36324_().m_38705_(0);
        player.m_150109_().f_35977_ = 8; // items handed out go to slot 0 on, clear of the hand
        level.m_7967_(player);
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    BlockState state() { return level.m_8055_(POS); }

    Run put(BlockState state) { level.m_7731_(POS, state, 3); return this; }

    Run put(Block block) { return put(block.m_49966_()); }

    /** Right click on the block at pos (top face) holding the stack. */
    InteractionResult click(BlockPos pos, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        // The hit point is always (0.5, 1, 0.5), the top centre of the floor block, whatever pos
        // is.
        return player.f_8941_.useItemOn(player, level, held, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 1, 0.5), Direction.UP, pos, false));
    }

    InteractionResult click(ItemStack held) { return click(POS, held); }

    /** Right click in the air, then finish using the item at once. */
    void useUp(ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        player.f_8941_.useItem(player, level, held, InteractionHand.MAIN_HAND);
        player.m_8095_();
    }

    int count(Item item) {
        int n = 0;
        // The 41 slots are 36 main, 4 armour and 1 offhand.
        for (int i = 0; i < 41; i++) if (player.m_150109_().m_8020_(i).m_150930_(item)) n += player.m_150109_().m_8020_(i).m_41613_();
        return n;
    }

    List<ItemStack> drops() {
        // Every dropped stack in the level since this Run was made, not only those from the last
        // action.
        return level.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).toList();
    }
}
