// Stand-in for the game's HolderLookup: the mod only hands a Provider on to the recipes.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
