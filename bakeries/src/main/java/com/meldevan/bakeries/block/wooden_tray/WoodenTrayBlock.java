/*
 * Runs a wooden tray block whose block state holds a facing and a RENDER_BLOCK flag, while a
 * WoodenTrayBlockEntity holds the items. An empty-handed click either flips RENDER_BLOCK (when the
 * entity reports isEmpty) or asks the entity to take an item out. A click with an item hands the
 * entity a one-item copy, accepting only BlockItems while RENDER_BLOCK is true, and spends the
 * held item only outside creative mode. Breaking the tray passes the entity to its own drops
 * method, and the item tooltip adds a gray translated hint.
 */
package com.meldevan.bakeries.block.wooden_tray;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class WoodenTrayBlock extends BaseEntityBlock {

    /**
     * The same horizontal facing property as the toaster, so placement, mirror and rotate handle
     * it the same way.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * A flat 14 by 14 pixel plate one pixel high, inset one pixel on each side, used for every
     * facing.
     */
    public static final VoxelShape BOX =  Block.m_49796_(1, 0, 1, 15, 1, 15);
    /**
     * Read in the interaction below to choose which held items are accepted; it defaults to false.
     */
    public static final BooleanProperty RENDER_BLOCK = BooleanProperty.m_61465_("render_block");

    public WoodenTrayBlock(Properties properties) {
        super(properties);
        // New trays start with RENDER_BLOCK off and facing north.
        this.m_49959_(this.m_49966_().m_61124_(RENDER_BLOCK,false).m_61124_(FACING, Direction.NORTH));
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return BOX;
    }
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if(blockEntity instanceof WoodenTrayBlockEntity woodenTrayBlockEntity){
            ItemStack handStack = player.m_21120_(hand);
            // With an empty hand, isEmpty chooses between flipping RENDER_BLOCK and taking an
            // item out; both return SUCCESS, so the held-item branch below is never reached with
            // an empty hand.
            if(handStack.m_41619_()){//手上无物品
                //有方块
                if(woodenTrayBlockEntity.isEmpty()){
                    //切换方块状态
                    // Flipping RENDER_BLOCK leaves the stored items as they are.
                    level.m_7731_(pos, state.m_61124_(RENDER_BLOCK, !state.m_61143_(RENDER_BLOCK)), 3);
                    //放音效
                    playSound(level,pos,SoundEvents.f_12013_);
                    return InteractionResult.SUCCESS;
                }else {
                //没方块也没有物品
                woodenTrayBlockEntity.takeOutItem(player,level,pos,state);
                //播放音效
                playSound(level,pos,SoundEvents.f_12016_);
                return InteractionResult.SUCCESS;
                }
            }//手上有物品
            // After the empty-hand branch has returned, this test always holds, so the code below
            // runs for every held item.
            if(!handStack.m_41619_()){
                //有方块
                boolean render_block = state.m_61143_(RENDER_BLOCK);
                boolean isAdd = false;
                // With RENDER_BLOCK true only BlockItem stacks pass; with it false any item
                // passes, and addItem makes the final decision either way.
                if(render_block ){
                    if (handStack.m_41720_() instanceof BlockItem){//同种类方块
                        isAdd = true;
                    }else{//此方块已满
                        isAdd = false;
                    }
                }else {
                isAdd = true;
                }
                if( isAdd &&
                        woodenTrayBlockEntity.addItem(handStack.m_41777_().m_41620_(1), level, pos, state)){
                    // Creative players keep their item; others lose exactly one, matching the
                    // single item handed to the entity.
                    if(!player.m_7500_()){
                    handStack.m_41774_(1);//非创造模式
                    }
                    //播放音效
                    playSound(level,pos,SoundEvents.f_12013_);
                    return InteractionResult.SUCCESS;
                }
            }
            // A rejected item, whether filtered out by RENDER_BLOCK or refused by addItem, gives
            // FAIL and plays no sound.
            return InteractionResult.FAIL;
        }
        // Reached only when there is no tray entity at pos.
        return super.m_6227_(state, level, pos, player, hand, hit);
    }
    /**
     * As in the toaster, sounds come only from the server level and do nothing on the client.
     */
    private void playSound(Level level, BlockPos pos,SoundEvent soundEvent) {
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_247517_(null, pos,soundEvent, SoundSource.BLOCKS);
        }
    }
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // 如果方块被破坏
        if (!state.m_60734_().equals(newState.m_60734_())) {
            // 获取方块实体
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof WoodenTrayBlockEntity woodenTrayBlockEntity) {
                // The entity is passed to its own drops method before super can remove it.
                woodenTrayBlockEntity.drops(woodenTrayBlockEntity);
                // 更新邻近方块的状态
                world.m_46717_(pos, this);
            }
            // 调用父类的方法来处理默认行为
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // 根据玩家朝向设置方块朝向
        return this.m_49966_().m_61124_(FACING, context.m_8125_());
    }

    /**
     * Both properties must be registered here for the constructor's default state to be valid.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(RENDER_BLOCK, FACING);
    }

    /**
     * Mirroring changes only FACING through the mirror's rotation; RENDER_BLOCK stays as it is.
     */
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // 根据镜像操作更新方块朝向
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    public BlockState rotate(BlockState state, LevelAccessor level, BlockPos pos, Rotation direction) {
        // 根据旋转操作更新方块朝向
        return state.m_61124_(FACING, direction.m_55954_(state.m_61143_(FACING)));
    }
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new WoodenTrayBlockEntity(pos, state);
    }
    /**
     * Adds one gray line built from the translation key block.bakeries.wooden_tray.tips under the
     * item name.
     */
    @Override
    public void m_5871_(ItemStack stack, @javax.annotation.Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("block.bakeries.wooden_tray.tips").m_130940_(ChatFormatting.GRAY));

    }
}
