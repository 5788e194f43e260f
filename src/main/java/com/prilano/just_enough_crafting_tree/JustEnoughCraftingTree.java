package com.prilano.just_enough_crafting_tree;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class JustEnoughCraftingTree {
    public static final String MOD_ID = "just_enough_crafting_tree";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
}
