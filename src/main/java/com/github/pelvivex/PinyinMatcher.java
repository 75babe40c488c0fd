package com.github.pelvivex;

import org.ahocorasick.trie.Emit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Picks which dictionary words found in a text are used: forward longest match. From left to
 * right, the longest word starting at a position wins and words overlapping it are dropped.
 */
public class PinyinMatcher {

    public List<Emit> select(Collection<Emit> found) {
        List<Emit> sorted = new ArrayList<>(found);
        Collections.sort(sorted, new Comparator<Emit>() {
            @Override
            public int compare(Emit a, Emit b) {
                if (a.getStart() != b.getStart()) {
                    return a.getStart() < b.getStart() ? -1 : 1;
                }
                return b.size() - a.size();
            }
        });
        List<Emit> chosen = new ArrayList<>();
        int end = -1;
        for (Emit emit : sorted) {
            if (emit.getStart() > end) {
                chosen.add(emit);
                end = emit.getEnd();
            }
        }
        return chosen;
    }
}
