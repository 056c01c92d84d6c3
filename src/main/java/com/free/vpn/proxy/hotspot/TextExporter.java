/*
 * Builds one newline-joined text from two item lists. It merges the leading and trailing items and
 * sorts them with a shared comparator. It then turns each entry into a string through the
 * formatter, chosen by the entry's concrete type, and keeps only strings that pass the text check.
 * An empty merged list returns the empty string at once.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

public final class TextExporter {

    public final EntryFormatter formatter;
    public final ArrayList leadingItems;
    public final ArrayList trailingItems;

    /**
     * Shared comparator that every buildText call uses to order the merged items.
     */
    public static final SortOrder COMPARATOR = new SortOrder(5);

    public TextExporter(EntryFormatter formatter) {
        this.formatter = formatter;
        this.leadingItems = new ArrayList();
        this.trailingItems = new ArrayList();
    }

    public final String buildText() {
        // 1. Собираем все данные
        ArrayList collected = new ArrayList(this.leadingItems.size() + this.trailingItems.size());
        collected.addAll(this.leadingItems);
        collected.addAll(this.trailingItems);

        if (ListChecks.isEmpty(collected)) {
            return "";
        }

        // 2. Сортировка через компаратор
        Collections.sort(collected, COMPARATOR);

        // 3. Генерация текста
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < collected.size(); i++) {
            // Each item is cast to ExportItem, so the lists must hold only that type.
            ExportItem item = (ExportItem) collected.get(i);
            // Items that match no branch keep this default text.
            String text = "";

            if (item instanceof LabelItem) {
                LabelItem labelItem = (LabelItem) item;
                Context context = this.formatter.context;

                if (labelItem instanceof StartLabelItem) {
                    context.getString(2132084678);
                    throw null;

                } else if (labelItem instanceof EndLabelItem) {
                    context.getString(2132084678);
                    throw null;
                }

            } else if (item instanceof BaseEntry) {

                BaseEntry similarItem = (BaseEntry) item;


                if (similarItem instanceof DatedEntry2) {
                    DatedEntry2 datedEntry = (DatedEntry2) similarItem;

                    if (datedEntry instanceof SimpleDatedEntry) {
                        SimpleDatedEntry entryA = (SimpleDatedEntry) datedEntry;
                        // Each entry is passed to formatEntry together with its own value.
                        text = formatter.formatEntry(entryA, entryA.value);
                    } else if (datedEntry instanceof ExtendedCompositeDatedEntry) {
                        // Tested before the CompositeDatedEntry branch, which would also match it
                        // because it is assignable to that type.
                        CompositeDatedEntry entryB = (ExtendedCompositeDatedEntry) datedEntry;
                        text = formatter.formatEntry(entryB, entryB.detail.value);
                    } else if (datedEntry instanceof CompositeDatedEntry) {
                        CompositeDatedEntry entryC = (CompositeDatedEntry) datedEntry;
                        text = formatter.formatEntry(entryC, entryC.detail.value);
                    } else if (datedEntry instanceof OtherDatedEntry) {
                        throw null;
                    }

                } else if (similarItem instanceof DatedSource) {
                    DatedSource datedItem = (DatedSource) similarItem;

                    if (datedItem instanceof SimpleDatedSource) {
                        // Each source kind passes the source and its value to formatSource. The
                        // composite and nested kinds read the value from their detail.
                        text = formatter.formatSource(datedItem, ((SimpleDatedSource) datedItem).value);
                    } else if (datedItem instanceof CompositeDatedSource) {
                        text = formatter.formatSource(datedItem, ((CompositeDatedSource) datedItem).detail.value);
                    } else if (datedItem instanceof NestedDatedSource) {
                        text = formatter.formatSource(datedItem, ((NestedDatedSource) datedItem).detail.value);
                    }
                }
            }

            // 4. Валидация строки (если текст валидный, добавляем его)
            if (TextChecks.hasText(text)) {
                // Добавляем перенос строки перед каждым выведенным элементом, кроме первого
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(text);
            }
        }

        // Empty when no item's text passed the check.
        return builder.toString();
    }
}
