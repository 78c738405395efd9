// Stand-in for Forge 1.20.1 net.minecraftforge.common.util.RecipeMatcher (plain, not Forge).
package net.minecraftforge.common.util;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class RecipeMatcher {
    // Pairs each input with its own test (bipartite matching); ret[input] = test index, or null.
    public static <T> int[] findMatches(List<T> inputs, List<? extends Predicate<T>> tests) {
        int n = inputs.size();
        if (n != tests.size()) return null;
        int[] owner = new int[n], ret = new int[n];
        Arrays.fill(owner, -1);
        for (int i = 0; i < n; i++) if (!assign(i, inputs, tests, owner, new boolean[n])) return null;
        for (int t = 0; t < n; t++) ret[owner[t]] = t;
        return ret;
    }

    private static <T> boolean assign(int i, List<T> inputs, List<? extends Predicate<T>> tests, int[] owner, boolean[] seen) {
        for (int t = 0; t < tests.size(); t++) {
            if (seen[t] || !tests.get(t).test(inputs.get(i))) continue;
            seen[t] = true;
            if (owner[t] < 0 || assign(owner[t], inputs, tests, owner, seen)) {
                owner[t] = i;
                return true;
            }
        }
        return false;
    }
}
