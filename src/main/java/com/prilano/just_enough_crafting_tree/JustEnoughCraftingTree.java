/*
 * Builds the mod's recipe source once a server starts: the constructor adds a server-started
 * listener to the NeoForge bus, and that listener wraps the server's recipe manager and registry
 * access in a VanillaRecipeSource kept in a static field. recipeSource() returns null until that
 * event has run, and each later start replaces the source.
 */
package com.prilano.just_enough_crafting_tree;

import com.prilano.just_enough_crafting_tree.recipe.RecipeSource;
import com.prilano.just_enough_crafting_tree.recipe.VanillaRecipeSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

@Mod(JustEnoughCraftingTree.MOD_ID)
public final class JustEnoughCraftingTree {
    public static final String MOD_ID = "just_enough_crafting_tree";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static RecipeSource recipeSource;

    public JustEnoughCraftingTree() {
        NeoForge.EVENT_BUS.addListener(JustEnoughCraftingTree::onServerStarted);
    }

    private static void onServerStarted(ServerStartedEvent event) {
        recipeSource = new VanillaRecipeSource(event.getServer().getRecipeManager(), event.getServer().registryAccess());
    }

    public static RecipeSource recipeSource() {
        return recipeSource;
    }
}
