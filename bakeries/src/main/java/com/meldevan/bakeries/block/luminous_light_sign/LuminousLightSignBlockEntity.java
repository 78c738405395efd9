/*
 * Stores a sign's text and color, writes both to NBT under "Text" and "Color" and reads them back.
 * The update tag and packet carry that same saved data to clients. Both setters change their field
 * first and then call update() from SyncedBlockEntity.
 */
package com.meldevan.bakeries.block.luminous_light_sign;

import com.meldevan.bakeries.block.SyncedBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class LuminousLightSignBlockEntity extends SyncedBlockEntity {

    /**
     * Null until set or loaded; saving writes an empty string in that case.
     */
    private String text;
    private int color;

    public LuminousLightSignBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.LUMINOUS_LIGHT_SIGN_ENTITY.get(), pPos, pBlockState);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        update();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        update();
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        pTag.m_128359_("Text", Objects.requireNonNullElse(text, ""));
        pTag.m_128405_("Color", color);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // Text is overwritten only when the key is present, so a tag without it keeps the current
        // value. Color is always read and becomes 0 if the key is missing.
        if (pTag.m_128441_("Text")) {
            text = pTag.m_128461_("Text");
        }
        color = pTag.m_128451_("Color");
    }

    public CompoundTag m_5995_() {
        // Clients receive the whole saved tag, so anything added to saving also reaches them.
        return this.m_187482_();
    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
