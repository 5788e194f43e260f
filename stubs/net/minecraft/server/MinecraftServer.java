// Stand-in for the game's MinecraftServer.
package net.minecraft.server;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.crafting.RecipeManager;

public record MinecraftServer(RecipeManager getRecipeManager, HolderLookup.Provider registryAccess) {
}
