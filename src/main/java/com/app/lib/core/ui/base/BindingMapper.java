/*
 * Resolves data-binding requests for this module. A layout id is first translated through a small
 * table, then the view's tag is checked, and only the bound_view layout with a matching tag yields
 * a BoundView. Ids not in the table return null, which lets the framework try the mappers returned
 * by collectDependencies.
 */
package com.app.lib.core.ui.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.BoundView;

import app.ui.StringDecoder2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The central point of data binding. Calling {@link DataBinderMapper#getDataBinder(DataBindingComponent, View, int)} here
 * will determine which binding encloses that view and return a binding instance.
 */
public class BindingMapper extends DataBinderMapper {
    /**
     * Local code for bound_view; it must be positive, because getDataBinder treats zero as not
     * handled.
     */
    private static final int BINDING_LAYOUT_ID = 1;

    /**
     * SparseIntArray.get returns 0 for a missing key, so any layout id not put here falls through
     * to a null result.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);
    static {
        layoutIds.put(R.layout.bound_view, BINDING_LAYOUT_ID);
    }

    public String getClassLabel(){getClassTag();String simpleName=getClass().getSimpleName();if(simpleName.isEmpty()){return simpleName;}return simpleName+simpleName;}
    public String getClassTag(){String simpleName=getClass().getSimpleName();if(simpleName.isEmpty()){return simpleName;}return simpleName+simpleName;}

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The framework consults these mappers for layouts this one does not know; the capacity of
        // 2 matches the two entries added.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched against the expected layout tag, so this is
            // thrown as an error rather than returned as null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder2.decode(""));
            }
            switch(localizedLayoutId) {
                case  BINDING_LAYOUT_ID:{
                    // The tag must match exactly; a known layout carrying a different tag is
                    // rejected, with that tag appended to the message.
                    if(StringDecoder2.decode("").equals(tag)) {
                        return new BoundView(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder2.decode("") + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // This array overload only checks that the first view has a tag; it either throws or
        // returns null and never builds a binding.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder2.decode(""));
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell
        // the two cases apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for any id not in BR_IDS, and only id 0 is registered there.
        String tmpVal = BrIdMap.BR_IDS.get(localId);
        return tmpVal;
    }

    public static class BrIdMap {
        public static final SparseArray<String> BR_IDS = new SparseArray<String>(1);
        static {
            BR_IDS.put(0, StringDecoder2.decode(""));
        }

        private BrIdMap() {}
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(1);
        static {
            LAYOUT_IDS.put(StringDecoder2.decode(""), R.layout.bound_view);
        }

        private LayoutIdMap() {}
    }

    public void idleLoop46(){for(int ix=0;ix<46;ix++){}}
    public void idleLoop100(){for(int ix=0;ix<100;ix++){}}
    public void idleLoop21(){for(int ix=0;ix<21;ix++){}}
}
