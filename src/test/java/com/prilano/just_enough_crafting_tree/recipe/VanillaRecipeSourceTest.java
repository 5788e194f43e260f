package com.prilano.just_enough_crafting_tree.recipe;

import com.prilano.just_enough_crafting_tree.JustEnoughCraftingTree;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class VanillaRecipeSourceTest {
    private static final ItemStack IRON = new ItemStack(Items.IRON_INGOT);
    private final RecipeManager manager = new RecipeManager();

    private record TestRecipe(RecipeType<?> getType, ItemStack result, List<Ingredient> getIngredients)
            implements Recipe<Object> {
        @Override
        public ItemStack getResultItem(HolderLookup.Provider registries) {
            return result;
        }
    }

    private static RecipeHolder<?> recipe(Recipe<?> recipe) {
        return new RecipeHolder<>(ResourceLocation.withDefaultNamespace("test"), recipe);
    }

    private static RecipeHolder<?> recipe(RecipeType<?> type, ItemStack result, Ingredient... ingredients) {
        return recipe(new TestRecipe(type, result, List.of(ingredients)));
    }

    private static Ingredient of(Item item) {
        return Ingredient.of(new ItemStack(item));
    }

    @Test
    void startedModListsOnlyTheRecipesThatMakeTheItem() {
        ItemStack sword = new ItemStack(Items.NETHERITE_SWORD, 2);
        manager.replaceRecipes(List.of(recipe(RecipeType.CRAFTING, IRON), recipe(new SmithingTransformRecipe(
                of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE), of(Items.DIAMOND_SWORD), of(Items.NETHERITE_INGOT), sword))));
        new JustEnoughCraftingTree();
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(new MinecraftServer(manager, null)));

        assertEquals("[RecipeCandidate[label=Smithing, outputCount=2, inputs=["
                + "RecipeSlot[options=[1 minecraft:netherite_upgrade_smithing_template], countPerCraft=1], "
                + "RecipeSlot[options=[1 minecraft:diamond_sword], countPerCraft=1], "
                + "RecipeSlot[options=[1 minecraft:netherite_ingot], countPerCraft=1]], "
                + "stations=[RecipeSlot[options=[1 minecraft:smithing_table], countPerCraft=1]]]]",
                JustEnoughCraftingTree.recipeSource().getRecipesFor(sword).toString());
    }
}
