package com.prilano.just_enough_crafting_tree.recipe;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class VanillaRecipeSourceTest {
    private record TestRecipe(RecipeType<?> getType, ItemStack result, List<Ingredient> getIngredients)
            implements Recipe<Object> {
        @Override
        public ItemStack getResultItem(HolderLookup.Provider registries) {
            return result;
        }
    }

    private static RecipeHolder<?> recipe(RecipeType<?> type, ItemStack result, Ingredient... ingredients) {
        return new RecipeHolder<>(ResourceLocation.withDefaultNamespace("test"),
                new TestRecipe(type, result, List.of(ingredients)));
    }

    private static Ingredient of(Item item) {
        return Ingredient.of(new ItemStack(item));
    }

    private static List<RecipeCandidate> find(Item item, RecipeHolder<?>... recipes) {
        RecipeManager manager = new RecipeManager();
        manager.replaceRecipes(List.of(recipes));
        return new VanillaRecipeSource(manager, null).getRecipesFor(new ItemStack(item));
    }

    @Test
    void listsOnlyTheRecipesThatMakeTheItem() {
        List<RecipeCandidate> found = find(Items.IRON_INGOT,
                recipe(RecipeType.CRAFTING, new ItemStack(Items.CRAFTING_TABLE), of(Items.OAK_PLANKS)),
                recipe(RecipeType.SMELTING, new ItemStack(Items.IRON_INGOT, 2), of(Items.RAW_IRON)));
        assertEquals("[RecipeCandidate[label=Smelting, outputCount=2,"
                + " inputs=[RecipeSlot[options=[1 minecraft:raw_iron], countPerCraft=1]],"
                + " stations=[RecipeSlot[options=[1 minecraft:furnace], countPerCraft=1]]]]", found.toString());
    }
}
