/*
 * Runs the fermentation box, a plain block entity with a two-slot handler. On each tick, tick
 * looks up the box recipe for slot 0, marks the result when the game time falls in the perfect
 * window, and counts ticks while that result fits into slot 1. When the count reaches FERMENT_TIME
 * the result is inserted and one input item is taken, and POWERED is kept equal to whether the box
 * is working. The reference time is set only through setNowPerfectTime, and until then it is 0 or
 * the loaded value.
 */
package com.meldevan.bakeries.block.fermentation_box;

import com.meldevan.bakeries.api.block.BakeriesWorkMenu;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesRecipeTypes;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Slot 0 ferments into slot 1 after FERMENT_TIME ticks; POWERED shows that it is fermenting.
 * The game time at placement is the box's perfect time of day, and an item that
 * finishes within PERFECT_WINDOW ticks after that time of day, on any day, is marked
 * PerfectFermentation.
 */
public class FermentationBoxBlockEntity extends BlockEntity implements MenuProvider {
    public static final int FERMENT_TIME = 1200;
    /**
     * 2000 ticks is a twelfth of the 24000-tick day.
     */
    public static final int PERFECT_WINDOW = 2000;
    private final ItemStackHandler items = new ItemStackHandler(2);
    private int progress;
    private long perfectTime;

    public FermentationBoxBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.FERMENTATION_BOX_ENTITY.get(), pPos, pBlockState);
    }

    /**
     * Stores the level's current game time on the given entity, and tick later compares against it
     * modulo one day.
     */
    public void setNowPerfectTime(Level level, BlockPos pos, FermentationBoxBlockEntity entity) {
        entity.perfectTime = level.m_46467_();
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, FermentationBoxBlockEntity entity) {
        // Nothing is drawn here: the menu and POWERED carry what the client shows.
    }

    public static void tick(Level level, BlockPos pos, BlockState state, FermentationBoxBlockEntity entity) {
        // The recipe sees only slot 0, as a one-item container.
        SimpleContainer input = new SimpleContainer(entity.items.getStackInSlot(0));
        ItemStack result = level.m_7465_().m_44015_(BakeriesRecipeTypes.FERMENTATION_BOX.get(), input, level)
                .map(recipe -> recipe.m_5874_(input, null)).orElse(ItemStack.f_41583_);
        // Example: with perfectTime 1000, a finish at game time 25500 gives 24500 % 24000 = 500,
        // which is under 2000, so the result is marked. At 28000 it gives 3000 and is not marked.
        // The result is rebuilt every tick, so only the completing tick's time decides.
        if (!result.m_41619_() && (level.m_46467_() - entity.perfectTime) % 24000 < PERFECT_WINDOW) {
            result.m_41784_().m_128379_("PerfectFermentation", true);
        }
        // The fit is simulated with the result as marked. A marked result does not stack onto an
        // unmarked one in slot 1, because their tags differ, and the box then stops working.
        boolean working = !result.m_41619_() && entity.items.insertItem(1, result, true).m_41619_();
        // Any tick that is not working drops the count back to 0.
        entity.progress = working ? entity.progress + 1 : 0;
        if (entity.progress >= FERMENT_TIME) {
            entity.progress = 0;
            entity.items.insertItem(1, result, false);
            entity.items.extractItem(0, 1, false);
            m_155232_(level, pos, state);
        }
        // The block state is written only when POWERED must change, using flag 3 (neighbour update
        // and client sync), instead of being written every tick.
        if (state.m_61143_(FermentationBoxBlock.POWERED) != working) {
            level.m_7731_(pos, state.m_61124_(FermentationBoxBlock.POWERED, working), 3);
        }
    }

    public ItemStackHandler getItems() {
        return items;
    }

    public void drops(FermentationBoxBlockEntity entity) {
        ItemUtils.dropItems(f_58857_, f_58858_, items);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.bakeries.fermentation_box");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new BakeriesWorkMenu(id, inventory, items, this);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Items", items.serializeNBT());
        tag.m_128405_("Progress", progress);
        // PerfectTime is stored as a long, as the game time is.
        tag.m_128356_("PerfectTime", perfectTime);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items.deserializeNBT(tag.m_128469_("Items"));
        progress = tag.m_128451_("Progress");
        perfectTime = tag.m_128454_("PerfectTime");
    }
}
