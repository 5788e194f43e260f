/*
 * Finds the game's recipes that produce a given item and turns each one into a RecipeCandidate
 * with its input slots, output count, a readable label and the station item it seems to need.
 * getRecipesFor first checks the cache, then on a miss collectForOutput scans every recipe,
 * converting matches through toCandidate and toSlot. Results are memoized per Item in byOutput,
 * and the whole cache is dropped whenever the manager's total recipe count differs from the last
 * one seen. Smithing recipes that expose no ingredients fall back to reading their template, base
 * and addition fields by reflection.
 */
package com.prilano.just_enough_crafting_tree.recipe;

import com.prilano.just_enough_crafting_tree.JustEnoughCraftingTree;
import com.prilano.just_enough_crafting_tree.util.ItemStacks;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.SmithingRecipe;

public final class VanillaRecipeSource implements RecipeSource {
    private final RecipeManager recipeManager;
    private final HolderLookup.Provider lookup;
    /**
     * Lazily filled map from output item to its immutable candidate list, emptied by
     * ensureCacheFresh.
     */
    private final Map<Item, List<RecipeCandidate>> byOutput = new HashMap<>();
    /**
     * Starts at -1, which no real count can equal, so the first lookup always records the count.
     */
    private int lastRecipeCount = -1;

    public VanillaRecipeSource(RecipeManager recipeManager, HolderLookup.Provider lookup) {
        this.recipeManager = recipeManager;
        this.lookup = lookup;
    }

    @Override
    public List<RecipeCandidate> getRecipesFor(ItemStack stack) {
        if (stack.isEmpty()) {
            return List.of();
        }

        // Must run before the lookup so a list built against an older recipe set is not served.
        ensureCacheFresh();
        // Keyed by Item alone, so stacks of the same item with different counts or components
        // share one list.
        return byOutput.computeIfAbsent(stack.getItem(), this::collectForOutput);
    }

    private void ensureCacheFresh() {
        int recipeCount = recipeManager.getRecipes().size();
        if (recipeCount == lastRecipeCount) {
            return;
        }
        byOutput.clear();
        lastRecipeCount = recipeCount;
    }

    private List<RecipeCandidate> collectForOutput(Item outputItem) {
        List<RecipeCandidate> matches = new ArrayList<>();
        for (RecipeHolder<?> holder : recipeManager.getRecipes()) {
            Recipe<?> recipe = holder.value();
            ItemStack output = resultFor(recipe);
            // Skips recipes with no result or whose result is a different item.
            if (output.isEmpty() || !output.is(outputItem)) {
                continue;
            }
            // A recipe whose conversion throws is logged at debug and left out, so one bad recipe
            // does not abort the whole list.
            try {
                RecipeCandidate candidate = toCandidate(recipe);
                if (candidate != null) {
                    matches.add(candidate);
                }
            } catch (RuntimeException exception) {
                JustEnoughCraftingTree.LOGGER.debug(
                        "Skipping unstable vanilla recipe {} for {}",
                        holder.id(),
                        BuiltInRegistries.ITEM.getKey(outputItem),
                        exception
                );
            }
        }
        // The cached list is immutable, so callers cannot alter what later lookups return.
        return List.copyOf(matches);
    }

    private RecipeCandidate toCandidate(Recipe<?> recipe) {
        ItemStack output = resultFor(recipe);
        if (output.isEmpty()) {
            return null;
        }

        // Keeps the output count at least 1 even if the stack reports less.
        int outputCount = Math.max(1, output.getCount());
        List<RecipeSlot> inputs = new ArrayList<>();
        for (Ingredient ingredient : recipe.getIngredients()) {
            if (ingredient == null) {
                continue;
            }
            // Ingredients that match no non-empty item produce no slot and are dropped rather than
            // added as empty inputs.
            RecipeSlot slot = toSlot(ingredient);
            if (slot != null) {
                inputs.add(slot);
            }
        }

        // Reflection is used only when getIngredients yielded nothing, and it adds slots in
        // template, base, addition order.
        if (inputs.isEmpty() && recipe instanceof SmithingRecipe) {
            appendSmithingInputs(inputs, recipe);
        }

        String label = recipeTypeLabel(recipe);
        return new RecipeCandidate(label, outputCount, inputs, inferStations(recipe));
    }

    private static void appendSmithingInputs(List<RecipeSlot> inputs, Recipe<?> recipe) {
        appendSmithingInput(inputs, recipe, "template");
        appendSmithingInput(inputs, recipe, "base");
        appendSmithingInput(inputs, recipe, "addition");
    }

    private static void appendSmithingInput(List<RecipeSlot> inputs, Recipe<?> recipe, String fieldName) {
        Ingredient ingredient = smithingIngredient(recipe, fieldName);
        if (ingredient == null) {
            return;
        }

        RecipeSlot slot = toSlot(ingredient);
        if (slot != null) {
            inputs.add(slot);
        }
    }

    // Reads an Ingredient field by name through reflection, walking up the class hierarchy.
    private static Ingredient smithingIngredient(Recipe<?> recipe, String fieldName) {
        // Searches from the runtime class upward, and the first class declaring the name decides;
        // a field of the wrong type ends the search with null.
        Class<?> current = recipe.getClass();
        while (current != null) {
            try {
                Field field = current.getDeclaredField(fieldName);
                if (!Ingredient.class.isAssignableFrom(field.getType())) {
                    return null;
                }
                // Any RuntimeException thrown here, such as a module access refusal, reaches the
                // catch in collectForOutput, which skips the recipe.
                field.setAccessible(true);
                Object value = field.get(recipe);
                return value instanceof Ingredient ingredient ? ingredient : null;
            } catch (NoSuchFieldException ignored) {
                current = current.getSuperclass();
            } catch (IllegalAccessException ignored) {
                return null;
            }
        }
        return null;
    }

    private static RecipeSlot toSlot(Ingredient ingredient) {
        ItemStack[] stacks = ingredient.getItems();
        if (stacks == null || stacks.length == 0) {
            return null;
        }

        List<ItemStack> options = new ArrayList<>();
        int countPerCraft = 1;
        for (ItemStack stack : stacks) {
            if (stack.isEmpty()) {
                continue;
            }
            // The slot needs the largest count among its alternatives, for example stacks of 1 and
            // 3 give 3 per craft.
            countPerCraft = Math.max(countPerCraft, stack.getCount());
            options.add(ItemStacks.singleCopy(stack));
        }
        if (options.isEmpty()) {
            return null;
        }
        return new RecipeSlot(unique(options), countPerCraft);
    }

    private static List<ItemStack> unique(List<ItemStack> stacks) {
        // Lists of zero or one stack cannot hold duplicates, so they are returned unchanged.
        if (stacks.size() <= 1) {
            return stacks;
        }

        LinkedHashSet<Integer> seen = new LinkedHashSet<>();
        List<ItemStack> unique = new ArrayList<>(stacks.size());
        for (ItemStack stack : stacks) {
            // Stacks are compared by the hash of item and components, and the first stack with
            // each hash is kept in its original order.
            int hash = ItemStack.hashItemAndComponents(stack);
            if (seen.add(hash)) {
                unique.add(stack);
            }
        }
        return unique;
    }

    private ItemStack resultFor(Recipe<?> recipe) {
        // Empty results become ItemStack.EMPTY; others are copied so changes to the returned stack
        // do not reach the stack getResultItem gave back.
        ItemStack result = recipe.getResultItem(lookup);
        if (result.isEmpty()) {
            return ItemStack.EMPTY;
        }
        return result.copy();
    }

    private static String recipeTypeLabel(Recipe<?> recipe) {
        // The label comes from the recipe type id path, for example "blasting" becomes "Blasting".
        ResourceLocation id = BuiltInRegistries.RECIPE_TYPE.getKey(recipe.getType());
        if (id == null) {
            return "Recipe";
        }
        return prettify(id.getPath());
    }

    private static List<RecipeSlot> inferStations(Recipe<?> recipe) {
        ResourceLocation id = BuiltInRegistries.RECIPE_TYPE.getKey(recipe.getType());
        if (id == null) {
            return List.of();
        }

        String path = id.getPath().toLowerCase(Locale.ROOT);
        Item station = stationForPath(path);
        if (station == null) {
            return List.of();
        }

        // A single station slot, needed once per craft.
        return List.of(new RecipeSlot(List.of(ItemStacks.singleCopy(new ItemStack(station))), 1));
    }

    /**
     * The first matching substring wins, so order matters: "blasting" matches "blast" before the
     * furnace check, "campfire_cooking" gives CAMPFIRE, and "smelting" falls through to FURNACE.
     */
    private static Item stationForPath(String path) {
        if (path.contains("craft")) {
            return Items.CRAFTING_TABLE;
        }
        if (path.contains("stonecut")) {
            return Items.STONECUTTER;
        }
        if (path.contains("blast")) {
            return Items.BLAST_FURNACE;
        }
        if (path.contains("smok")) {
            return Items.SMOKER;
        }
        if (path.contains("campfire")) {
            return Items.CAMPFIRE;
        }
        if (path.contains("smith")) {
            return Items.SMITHING_TABLE;
        }
        if (path.contains("smelt") || path.contains("furnace")) {
            return Items.FURNACE;
        }
        return null;
    }

    private static String prettify(String path) {
        if (path == null || path.isBlank()) {
            return "Recipe";
        }
        // Splits on underscores and capitalizes each word, so "my_custom_type" becomes "My Custom
        // Type"; empty pieces from doubled underscores are skipped.
        String[] parts = path.split("_");
        StringBuilder builder = new StringBuilder(path.length());
        for (String part : parts) {
            if (part.isBlank()) {
                continue;
            }
            if (!builder.isEmpty()) {
                builder.append(' ');
            }
            builder.append(part.substring(0, 1).toUpperCase(Locale.ROOT));
            if (part.length() > 1) {
                builder.append(part.substring(1));
            }
        }
        // If every piece was empty, as for "__", the raw path is returned.
        return builder.isEmpty() ? path : builder.toString();
    }
}
