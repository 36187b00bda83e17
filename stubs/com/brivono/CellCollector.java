/*
 * Stand-in for the AMap location engine's cell collector (com.brivono.CellCollector): reading the
 * device's radio cells is not possible here. It keeps the cells it is handed, nothing else.
 */
package com.brivono;

import java.util.List;

import app.ui.LocationFix;

public final class CellCollector {
    /** The cells of one collection. */
    public static final class CellCollectorResult {
        public final List<AmapCell> cells;

        CellCollectorResult(List<AmapCell> cells) {
            this.cells = cells;
        }
    }

    /** @return the given cells, or null when there are none */
    public CellCollectorResult collect(LocationFix location, boolean newApi, byte source, String cityCode, List<AmapCell> cells) {
        return cells == null || cells.isEmpty() ? null : new CellCollectorResult(cells);
    }
}
