/*
 * Collects rule entries and path patterns, then writes them to a RuleDatabase. newEntry opens an
 * entry, and the include and exclude calls that follow attach to the newest entry. flush then
 * inserts one AppRule per pattern and entry, plus that entry's package mappings and include and
 * exclude rules, all keyed by the AppRule's generated id. Include and exclude calls made before
 * the first newEntry are ignored, and nothing is written until flush.
 */
package app.ui;

import app.core.module.data.rules.local.db.RuleDatabase;
import app.core.module.model.rule.path.kind.PathType;

import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public final class RuleBuilder {
    /**
     * Kept in creation order; only the last entry receives added packages and paths.
     */
    private final Deque<RuleEntry> entries = new LinkedList<>();
    /**
     * A HashSet, so duplicate patterns collapse and flush visits them in no fixed order.
     */
    private final Set<String> patterns;
    private final String packageName;
    private RuleDatabase storage;
    private PathType sourceType;

    public RuleBuilder(String pattern, String packageName, RuleDatabase storage) {
        this.storage = storage;
        this.packageName = packageName;
        this.patterns = new HashSet<>(Collections.singletonList(pattern));
    }

    public static RuleBuilder excludeWithTypeDefaults(RuleBuilder receiver, String pattern, PathType type, int mask, Object unused) {
        // If bit 2 of mask is set, type is replaced by PathType.UNKNOWN; for example, mask 3 gives
        // UNKNOWN and mask 1 keeps the given type.
        return receiver.excludeWithType(pattern, (mask & 2) != 0 ? PathType.UNKNOWN : type);
    }

    /**
     * Writes one AppRule row for each pattern and entry pair, so 2 patterns and 3 entries give 6
     * rows. Builder state is not cleared, so calling flush again inserts the same rows again.
     */
    public final void flush() {
        for (String element : patterns) {
            // Stored patterns use SQL wildcards
            String pattern = element.replace('*', '%');
            if (entries.size() > 0) {
                for (RuleEntry entry : entries) {
                    if (entry != null) {
                        // Without a source type, the rule is stored with the OBB index.
                        Integer finalType = sourceType == null ? null : sourceType.getIdx();
                        if (finalType == null) {
                            finalType = PathType.OBB.getIdx();
                        }
                        String ruleName = entry.getName();
                        AppRule appRule = new AppRule(0L, ruleName, pattern, packageName, finalType);
                        // The generated row id links the mapping, include and exclude rows
                        // inserted below to this rule.
                        long appRuleId = storage.appRuleDao().insert(appRule);

                        for (String pkgName : entry.getPackages()) {
                            AppRuleMapping appRuleMapping = new AppRuleMapping(0L, appRuleId, pkgName);
                            storage.appRuleMappingDao().insert(appRuleMapping);
                        }

                        for (PathRule includeRule : entry.getIncludes()) {
                            IncludeRule rule = new IncludeRule(0L, appRuleId, includeRule.getPath(), includeRule.getType());
                            storage.includeRuleDao().insert(rule);
                        }

                        for (PathRule excludeRule : entry.getExcludes()) {
                            ExcludeRule rule = new ExcludeRule(0L, appRuleId, excludeRule.getPath(), excludeRule.getType());
                            storage.excludeRuleDao().insert(rule);
                        }
                    }
                }
            }
        }
    }

    public final RuleBuilder include(String packageName) {
        // Includes added this way carry PathType.UNKNOWN.
        return includeWithType(packageName, PathType.UNKNOWN);
    }

    public final RuleBuilder includeWithType(String packageName, PathType type) {
        RuleEntry entry = entries.peekLast();
        if (entry != null) {
            entry.addInclude(packageName, type);
        }
        return this;
    }

    public final RuleBuilder newEntry(String name) {
        RuleEntry entry = new RuleEntry(name);
        entries.add(entry);
        return this;
    }

    public final RuleBuilder newEntryWithType(String name, PathType type) {
        return newEntry(name);
    }

    public final RuleBuilder excludeWithType(String packageName, PathType type) {
        RuleEntry entry = entries.peekLast();
        if (entry != null) {
            entry.addExclude(packageName, type);
        }
        return this;
    }

    /**
     * Adds the value to the newest entry's package list, which flush stores as AppRuleMapping rows
     * rather than ExcludeRule rows.
     */
    public final RuleBuilder exclude(String packageName) {
        RuleEntry entry = entries.peekLast();
        if (entry != null) {
            entry.addPackage(packageName);
        }
        return this;
    }


    public final RuleBuilder addPatterns(String[] values) {
        // These join the pattern given to the constructor, and each pattern gets its own copy of
        // every entry when flushed.
        patterns.addAll(Arrays.asList(values));
        return this;
    }

    public final RuleBuilder setSourceType(PathType type) {
        // Applies to every AppRule written by flush, regardless of when it is called before flush.
        sourceType = type;
        return this;
    }
}
