/*
 * Turns a press of the place-item key into an item placement: on the client main thread it
 * raycasts from the player, tells the server the targeted block, tries the placement locally, and
 * only if that succeeds sends the held item and position to the server and clears the main hand.
 */
package net.lorsara.rcglib.event.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.client.event.InputEvent;
import net.lorsara.rcglib.blocks.itemblock.ItemBlock;
import net.lorsara.rcglib.blocks.itemblock.ItemBlockEntity;
import net.lorsara.rcglib.init.RcgLibBlocks;
import net.lorsara.rcglib.init.RcgLibKeyMappings;
import net.lorsara.rcglib.network.NetWorkUtils;
import net.lorsara.rcglib.network.to_server.PacketPlaceItem;
import net.lorsara.rcglib.network.to_server.PacketPlaceItemBlock;

public class RcgLibInputEvent {
    private RcgLibInputEvent() {}

    public static void onKeyInput(InputEvent.Key event) {
        // consumeClick takes one queued press per key event, so each press is handled once.
        if (RcgLibKeyMappings.PLACE_ITEM_KEY.consumeClick()) {
            // Queued onto the client main thread, since it reads and changes the player and level.
            Minecraft.getInstance().submit(() -> {
                LocalPlayer player = Minecraft.getInstance().player;
               if(player == null) {
                   return;
               }
               // An empty hand has nothing to place, so neither packet is sent.
               if(player.getMainHandItem().isEmpty()){
                   return;
               }
                BlockHitResult hitResult = (BlockHitResult) player.pick(player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE), 0.0F, false);
                NetWorkUtils.sendToServer(new PacketPlaceItemBlock(hitResult,0));
                // Computed before the local placement attempt, so it reflects the world as
                // clicked: the hit block if it is replaceable, otherwise the block next to the hit
                // face.
                var pos = new BlockPlaceContext(new UseOnContext(player, InteractionHand.MAIN_HAND, hitResult)).getClickedPos();
                if(ItemBlock.useOn((ItemBlock) RcgLibBlocks.ITEM_BLOCK.get(), new UseOnContext(player, InteractionHand.MAIN_HAND,hitResult)).consumesAction()) {
                    NetWorkUtils.sendToServer(new PacketPlaceItem(pos,player.getMainHandItem()));
                    if(player.level().getBlockEntity(pos) instanceof ItemBlockEntity itemBlockEntity) {
                        // Players in instant-build mode keep the item.
                        if (!player.getAbilities().instabuild) {
                            player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                        }
                    }
                }
            });
        }
    }
}
