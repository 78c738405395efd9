package com.meldevan.bakeries.item;

import net.minecraft.world.item.Item;

public class EternalBaguetteItem extends Item {
    public EternalBaguetteItem(Properties pProperties) {
        super(pProperties);
    }
}
