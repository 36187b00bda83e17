/*
 * Holds a list of ForecastDay items, two ints named total and pageSize, and an extra that may be
 * null.
 */
package app.ui;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class SearchResult {

    public ArrayList<ForecastDay> items;
    public int total;
    public int pageSize;
    @Nullable
    public PageExtra extra;
}
