/*
 * Maps Android layout resource ids to generated ViewDataBinding classes for the data binding
 * library. getDataBinder turns a layout id into a small code from 1 to 18 through
 * layoutCodeToIndex, checks the root view's tag, and builds the matching LayoutBinding class.
 * Layout ids that are not in the table give null. getLayoutId and convertBrIdToString answer
 * reverse lookups from the two nested static tables, which are filled when their classes load.
 * collectDependencies returns the other mappers to be used next to this one.
 */
package apc.obxapc.yth.xexdc.gmbmgkjs.sqmxne.ktd.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.weather.client.core.common.mapper.CommonBinderMapper;
import app.ui.binding.LayoutBinding06;
import app.ui.binding.LayoutBinding17;
import app.ui.binding.LayoutBinding05;
import app.ui.binding.LayoutBinding13;
import app.weather.client.core.bindings.LayoutBinding09;
import app.ui.binding.LayoutBinding11;
import app.ui.binding.LayoutBinding15;
import app.ui.binding.LayoutBinding08;
import app.ui.binding.LayoutBinding12;
import app.ui.binding.LayoutBinding14;
import app.weather.client.core.bindings.LayoutBinding16;
import app.weather.client.core.bindings.LayoutBinding02;
import app.weather.client.core.bindings.LayoutBinding18;
import app.weather.client.core.bindings.LayoutBinding03;
import app.weather.client.core.bindings.LayoutBinding04;
import app.ui.binding.LayoutBinding10;
import app.ui.binding.LayoutBinding01;
import app.ui.binding.LayoutBinding07;
import app.library.shared.ui.widget.adapter.databind.AdapterBinderMapper;
import app.library.shared.support.component.binder.SupportBinderMapper;

import com.androidweather.projects.coldwarm.R;

import app.ui.StringDecoder2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, so each override below answers one kind of lookup for
 * the layouts listed in the static tables.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Codes start at 1 so that 0, which SparseIntArray.get returns for a missing key, can mean the
   * layout is not handled here.
   */
  private static final int LAYOUT_CODE_1 = 1;

  private static final int LAYOUT_CODE_10 = 10;

  private static final int LAYOUT_CODE_11 = 11;

  private static final int LAYOUT_CODE_12 = 12;

  private static final int LAYOUT_CODE_13 = 13;

  private static final int LAYOUT_CODE_14 = 14;

  private static final int LAYOUT_CODE_15 = 15;

  private static final int LAYOUT_CODE_16 = 16;

  private static final int LAYOUT_CODE_17 = 17;

  private static final int LAYOUT_CODE_18 = 18;

  private static final int LAYOUT_CODE_2 = 2;

  private static final int LAYOUT_CODE_3 = 3;

  private static final int LAYOUT_CODE_4 = 4;

  private static final int LAYOUT_CODE_5 = 5;

  private static final int LAYOUT_CODE_6 = 6;

  private static final int LAYOUT_CODE_7 = 7;

  private static final int LAYOUT_CODE_8 = 8;

  private static final int LAYOUT_CODE_9 = 9;

  /**
   * Keys are R.layout ids and values are the codes above. The initial capacity of 18 matches the
   * 18 entries added in the static block.
   */
  private static final SparseIntArray layoutCodeToIndex = new SparseIntArray(18);

  static {
    // Each layout_NN is paired with code NN, so the switch in getDataBinder can pick the binding
    // class from the code alone.
    layoutCodeToIndex.put(R.layout.layout_01, LAYOUT_CODE_1);
    layoutCodeToIndex.put(R.layout.layout_02, LAYOUT_CODE_2);
    layoutCodeToIndex.put(R.layout.layout_03, LAYOUT_CODE_3);
    layoutCodeToIndex.put(R.layout.layout_04, LAYOUT_CODE_4);
    layoutCodeToIndex.put(R.layout.layout_05, LAYOUT_CODE_5);
    layoutCodeToIndex.put(R.layout.layout_06, LAYOUT_CODE_6);
    layoutCodeToIndex.put(R.layout.layout_07, LAYOUT_CODE_7);
    layoutCodeToIndex.put(R.layout.layout_08, LAYOUT_CODE_8);
    layoutCodeToIndex.put(R.layout.layout_09, LAYOUT_CODE_9);
    layoutCodeToIndex.put(R.layout.layout_10, LAYOUT_CODE_10);
    layoutCodeToIndex.put(R.layout.layout_11, LAYOUT_CODE_11);
    layoutCodeToIndex.put(R.layout.layout_12, LAYOUT_CODE_12);
    layoutCodeToIndex.put(R.layout.layout_13, LAYOUT_CODE_13);
    layoutCodeToIndex.put(R.layout.layout_14, LAYOUT_CODE_14);
    layoutCodeToIndex.put(R.layout.layout_15, LAYOUT_CODE_15);
    layoutCodeToIndex.put(R.layout.layout_16, LAYOUT_CODE_16);
    layoutCodeToIndex.put(R.layout.layout_17, LAYOUT_CODE_17);
    layoutCodeToIndex.put(R.layout.layout_18, LAYOUT_CODE_18);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, so the test below skips the whole tag check and falls through
    // to return null.
    int localizedLayoutId = layoutCodeToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag decides whether the binding is built. A null tag is rejected at once
      // instead of reaching any case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder2.decode(""));
      }
      // Every case accepts only a tag equal to its decoded string. Any other tag throws
      // IllegalArgumentException, with the actual tag appended to the message. For example,
      // R.layout.layout_09 maps to code 9, which builds LayoutBinding09 when the tag matches.
      switch(localizedLayoutId) {
        case  LAYOUT_CODE_1: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding01(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_2: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding02(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_3: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding03(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_4: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding04(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_5: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding05(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_6: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding06(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_7: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding07(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_8: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding08(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_9: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding09(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_10: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding10(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_11: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding11(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_12: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding12(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_13: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding13(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_14: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding14(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_15: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding15(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_16: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding16(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_17: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding17(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
        case  LAYOUT_CODE_18: {
          if(StringDecoder2.decode("").equals(tag)) {
            return new LayoutBinding18(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode("")+ tag);
        }
      }
    }
    // Reached only when layoutId is missing from layoutCodeToIndex, because codes 1 to 18 each
    // have a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array guarantees that views[0] exists further down.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodeToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and only for layout ids found in the table. A null tag
      // throws here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder2.decode(""));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup. As in the line below, 0 means no layout was
    // found.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the HashMap. It is turned into 0 here, so unboxing never
    // throws.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the two registered in InnerBrLookup, 0
    // and 1, and callers get that null unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added. The list keeps the order in which they are added
    // below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new AdapterBinderMapper());
    result.add(new SupportBinderMapper());
    result.add(new CommonBinderMapper());
    return result;
  }

  // Calls repeatSimpleNameAlt first.
  public String repeatSimpleName() {
    // The value returned by repeatSimpleNameAlt is discarded. The result is computed again below.
    repeatSimpleNameAlt();
    // The runtime class's simple name is doubled, so AppDataBinderMapper becomes
    // AppDataBinderMapperAppDataBinderMapper. An anonymous subclass has an empty simple name,
    // which is returned as is.
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  /**
   * Gives the same doubled simple name as repeatSimpleName, without the extra call first.
   */
  public String repeatSimpleNameAlt() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  /**
   * Matches repeatSimpleName step for step: it calls repeatSimpleNameAlt, ignores its result and
   * returns the doubled simple name.
   */
  public String repeatSimpleNameCopy() {
    repeatSimpleNameAlt();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  /**
   * Runs an empty loop 44 times. It reads and writes no state.
   */
  public void burnCycles44() {
    for (int i = 0; i < 44; i++) {}
  }

  /**
   * Runs an empty loop 59 times. It reads and writes no state.
   */
  public void burnCycles59() {
    for (int i = 0; i < 59; i++) {}
  }

  /**
   * Table behind convertBrIdToString, keyed by the integer ids 0 and 1. The private constructor
   * below keeps it a holder of static data only.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, StringDecoder2.decode(""));
      sKeys.put(1, StringDecoder2.decode(""));
    }

    private InnerBrLookup() {}
  }

  /**
   * Table behind getLayoutId, from tag strings to R.layout ids. HashMap.put replaces the value
   * when a key repeats, so each distinct key keeps the last layout put for it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_01);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_02);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_03);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_04);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_05);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_06);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_07);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_08);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_09);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_10);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_11);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_12);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_13);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_14);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_15);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_16);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_17);
      sKeys.put(StringDecoder2.decode(""), R.layout.layout_18);
    }

    private InnerLayoutIdLookup() {}
  }
}
