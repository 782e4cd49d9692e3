/*
 * Connects Android layout resource ids, root-view tag strings and binding-expression ids to the
 * binding classes of this package. A call to getDataBinder first turns an R.layout id into a local
 * number from 1 to 36 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag
 * equals "layout/<layout name>_0" and constructs the matching binding implementation. getLayoutId
 * runs the other way, from a tag string back to an R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric binding id into its property name through InnerBrLookup. All
 * three tables are static, filled once when their class loads and only read afterwards, so every
 * instance shares them.
 */
package com.evtanor.ldsmobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.databinding.ActivityGoodsReceivingEditBindingImpl;
import com.evtanor.ldsmobile.databinding.ActivityLoginBindingImpl;
import com.evtanor.ldsmobile.databinding.ActivityMainBindingImpl;
import com.evtanor.ldsmobile.databinding.ActivityPurchaseOrderEditBindingImpl;
import com.evtanor.ldsmobile.databinding.ActivityStockCountingEditBindingImpl;
import com.evtanor.ldsmobile.databinding.ActivitySystemInfoBindingImpl;
import com.evtanor.ldsmobile.databinding.ActivitySystemTablesBindingImpl;
import com.evtanor.ldsmobile.databinding.ActivityWorkOrderEditBindingImpl;
import com.evtanor.ldsmobile.databinding.AppBarMainBindingImpl;
import com.evtanor.ldsmobile.databinding.DialogAddStockCountingPartBindingImpl;
import com.evtanor.ldsmobile.databinding.DialogEditGoodsReceivingLineBindingImpl;
import com.evtanor.ldsmobile.databinding.DialogEditPurchaseOrderLineBindingImpl;
import com.evtanor.ldsmobile.databinding.DialogEditSystemTableLineBindingImpl;
import com.evtanor.ldsmobile.databinding.DialogEditWorkOrderLineBindingImpl;
import com.evtanor.ldsmobile.databinding.FragmentCustomersBindingImpl;
import com.evtanor.ldsmobile.databinding.FragmentGoodsReceivingBindingImpl;
import com.evtanor.ldsmobile.databinding.FragmentPartsBindingImpl;
import com.evtanor.ldsmobile.databinding.FragmentPurchaseOrdersBindingImpl;
import com.evtanor.ldsmobile.databinding.FragmentStockCountingBindingImpl;
import com.evtanor.ldsmobile.databinding.FragmentStockCountingFilterBindingImpl;
import com.evtanor.ldsmobile.databinding.FragmentSystemTableBindingImpl;
import com.evtanor.ldsmobile.databinding.FragmentVehiclesBindingImpl;
import com.evtanor.ldsmobile.databinding.FragmentWorkOrdersBindingImpl;
import com.evtanor.ldsmobile.databinding.ItemCustomerBindingImpl;
import com.evtanor.ldsmobile.databinding.ItemGoodsReceivingBindingImpl;
import com.evtanor.ldsmobile.databinding.ItemGoodsReceivingLineBindingImpl;
import com.evtanor.ldsmobile.databinding.ItemPartBindingImpl;
import com.evtanor.ldsmobile.databinding.ItemPurchaseOrderBindingImpl;
import com.evtanor.ldsmobile.databinding.ItemPurchaseOrderLineBindingImpl;
import com.evtanor.ldsmobile.databinding.ItemStockCountingBindingImpl;
import com.evtanor.ldsmobile.databinding.ItemStockCountingLineBindingImpl;
import com.evtanor.ldsmobile.databinding.ItemSystemTableBindingImpl;
import com.evtanor.ldsmobile.databinding.ItemVehicleBindingImpl;
import com.evtanor.ldsmobile.databinding.ItemWorkOrderBindingImpl;
import com.evtanor.ldsmobile.databinding.ItemWorkOrderLineBindingImpl;
import com.evtanor.ldsmobile.databinding.NavHeaderMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data binding library's mapper queries for this package's layouts. It holds no
 * per-instance state, so separate instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers are dense and start at 1, not 0, because SparseIntArray.get returns 0 for
   * a missing key. getDataBinder relies on that: a result of 0 means "not one of ours", and only
   * values greater than 0 reach the switch. A new layout needs a fresh number here, a put in the
   * static block, a switch case and an InnerLayoutIdLookup entry, all using the same layout name.
   */
  private static final int LAYOUT_ACTIVITYGOODSRECEIVINGEDIT = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPURCHASEORDEREDIT = 4;

  private static final int LAYOUT_ACTIVITYSTOCKCOUNTINGEDIT = 5;

  private static final int LAYOUT_ACTIVITYSYSTEMINFO = 6;

  private static final int LAYOUT_ACTIVITYSYSTEMTABLES = 7;

  private static final int LAYOUT_ACTIVITYWORKORDEREDIT = 8;

  private static final int LAYOUT_APPBARMAIN = 9;

  private static final int LAYOUT_DIALOGADDSTOCKCOUNTINGPART = 10;

  private static final int LAYOUT_DIALOGEDITGOODSRECEIVINGLINE = 11;

  private static final int LAYOUT_DIALOGEDITPURCHASEORDERLINE = 12;

  private static final int LAYOUT_DIALOGEDITSYSTEMTABLELINE = 13;

  private static final int LAYOUT_DIALOGEDITWORKORDERLINE = 14;

  private static final int LAYOUT_FRAGMENTCUSTOMERS = 15;

  private static final int LAYOUT_FRAGMENTGOODSRECEIVING = 16;

  private static final int LAYOUT_FRAGMENTPARTS = 17;

  private static final int LAYOUT_FRAGMENTPURCHASEORDERS = 18;

  private static final int LAYOUT_FRAGMENTSTOCKCOUNTING = 19;

  private static final int LAYOUT_FRAGMENTSTOCKCOUNTINGFILTER = 20;

  private static final int LAYOUT_FRAGMENTSYSTEMTABLE = 21;

  private static final int LAYOUT_FRAGMENTVEHICLES = 22;

  private static final int LAYOUT_FRAGMENTWORKORDERS = 23;

  private static final int LAYOUT_ITEMCUSTOMER = 24;

  private static final int LAYOUT_ITEMGOODSRECEIVING = 25;

  private static final int LAYOUT_ITEMGOODSRECEIVINGLINE = 26;

  private static final int LAYOUT_ITEMPART = 27;

  private static final int LAYOUT_ITEMPURCHASEORDER = 28;

  private static final int LAYOUT_ITEMPURCHASEORDERLINE = 29;

  private static final int LAYOUT_ITEMSTOCKCOUNTING = 30;

  private static final int LAYOUT_ITEMSTOCKCOUNTINGLINE = 31;

  private static final int LAYOUT_ITEMSYSTEMTABLE = 32;

  private static final int LAYOUT_ITEMVEHICLE = 33;

  private static final int LAYOUT_ITEMWORKORDER = 34;

  private static final int LAYOUT_ITEMWORKORDERLINE = 35;

  private static final int LAYOUT_NAVHEADERMAIN = 36;

  /**
   * Holds resource id to local number pairs, with initial capacity 36 to match the 36 layouts put
   * below. Its keys are R.layout ids, which are not contiguous, so a sparse array is used instead
   * of a plain array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Each put pairs an R.layout id with its LAYOUT_ constant. A layout missing from this block
    // makes getDataBinder return null for it, even if it has a switch case, because the lookup
    // yields 0. Two layouts mapped to the same constant would both reach the same case, and the
    // tag comparison there would then reject one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_receiving_edit, LAYOUT_ACTIVITYGOODSRECEIVINGEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_order_edit, LAYOUT_ACTIVITYPURCHASEORDEREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_counting_edit, LAYOUT_ACTIVITYSTOCKCOUNTINGEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_info, LAYOUT_ACTIVITYSYSTEMINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_tables, LAYOUT_ACTIVITYSYSTEMTABLES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_order_edit, LAYOUT_ACTIVITYWORKORDEREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_stock_counting_part, LAYOUT_DIALOGADDSTOCKCOUNTINGPART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_goods_receiving_line, LAYOUT_DIALOGEDITGOODSRECEIVINGLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_purchase_order_line, LAYOUT_DIALOGEDITPURCHASEORDERLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_system_table_line, LAYOUT_DIALOGEDITSYSTEMTABLELINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_work_order_line, LAYOUT_DIALOGEDITWORKORDERLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customers, LAYOUT_FRAGMENTCUSTOMERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_receiving, LAYOUT_FRAGMENTGOODSRECEIVING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parts, LAYOUT_FRAGMENTPARTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_orders, LAYOUT_FRAGMENTPURCHASEORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_counting, LAYOUT_FRAGMENTSTOCKCOUNTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_counting_filter, LAYOUT_FRAGMENTSTOCKCOUNTINGFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_table, LAYOUT_FRAGMENTSYSTEMTABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicles, LAYOUT_FRAGMENTVEHICLES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_orders, LAYOUT_FRAGMENTWORKORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer, LAYOUT_ITEMCUSTOMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_receiving, LAYOUT_ITEMGOODSRECEIVING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_receiving_line, LAYOUT_ITEMGOODSRECEIVINGLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_part, LAYOUT_ITEMPART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_order, LAYOUT_ITEMPURCHASEORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_order_line, LAYOUT_ITEMPURCHASEORDERLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock_counting, LAYOUT_ITEMSTOCKCOUNTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock_counting_line, LAYOUT_ITEMSTOCKCOUNTINGLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_table, LAYOUT_ITEMSYSTEMTABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle, LAYOUT_ITEMVEHICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_order, LAYOUT_ITEMWORKORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_order_line, LAYOUT_ITEMWORKORDERLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
  }

  /**
   * Returns a fresh one-element list on each call, holding the base-adapters mapper from the data
   * binding library. The library can then consult that mapper too, alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup. For example, 15 gives "filter" and 0 gives "_all", while any
   * id outside 0 to 48 gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding object for one inflated root view. The tag is checked only for layouts
   * known to this mapper, and an unknown layout id returns null without looking at the view at
   * all. For a known layout, a null tag throws RuntimeException, and a tag other than the expected
   * string throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_part maps to 27 (LAYOUT_ITEMPART), while a layout id absent from
    // the table comes back as 0 and the whole block is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in and is compared by value, so it must be a
      // String equal to the expected text. A non-String tag fails the equals check and lands in
      // the throw of its case.
      final Object tag = view.getTag();
      // A null tag on a known layout is treated as a hard error rather than a null result, because
      // the switch below has no case that could accept it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. It compares the tag with "layout/<layout name>_0",
      // constructs the matching ...BindingImpl with the component and view when they match, and
      // otherwise throws with the received tag in the message. No case falls through, since each
      // one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGOODSRECEIVINGEDIT: {
          // The constant string is the receiver of equals, so the call cannot fail on the tag's
          // type. These tag strings must stay identical to the keys in InnerLayoutIdLookup, or
          // getLayoutId and this method would disagree about which tags are valid.
          if ("layout/activity_goods_receiving_edit_0".equals(tag)) {
            return new ActivityGoodsReceivingEditBindingImpl(component, view);
          }
          // Reached when the layout id is known but the root view carries a different tag. An
          // example is a view whose tag is "layout/activity_login_0" passed with
          // R.layout.activity_goods_receiving_edit.
          throw new IllegalArgumentException("The tag for activity_goods_receiving_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEORDEREDIT: {
          if ("layout/activity_purchase_order_edit_0".equals(tag)) {
            return new ActivityPurchaseOrderEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_order_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOCKCOUNTINGEDIT: {
          if ("layout/activity_stock_counting_edit_0".equals(tag)) {
            return new ActivityStockCountingEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock_counting_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMINFO: {
          if ("layout/activity_system_info_0".equals(tag)) {
            return new ActivitySystemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMTABLES: {
          if ("layout/activity_system_tables_0".equals(tag)) {
            return new ActivitySystemTablesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_tables is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKORDEREDIT: {
          if ("layout/activity_work_order_edit_0".equals(tag)) {
            return new ActivityWorkOrderEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_order_edit is invalid. Received: " + tag);
        }
        // app_bar_main follows the same tag check as the activity layouts. Its binding is built
        // only when the view's tag is "layout/app_bar_main_0".
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDSTOCKCOUNTINGPART: {
          if ("layout/dialog_add_stock_counting_part_0".equals(tag)) {
            return new DialogAddStockCountingPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_stock_counting_part is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITGOODSRECEIVINGLINE: {
          if ("layout/dialog_edit_goods_receiving_line_0".equals(tag)) {
            return new DialogEditGoodsReceivingLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_goods_receiving_line is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITPURCHASEORDERLINE: {
          if ("layout/dialog_edit_purchase_order_line_0".equals(tag)) {
            return new DialogEditPurchaseOrderLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_purchase_order_line is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITSYSTEMTABLELINE: {
          if ("layout/dialog_edit_system_table_line_0".equals(tag)) {
            return new DialogEditSystemTableLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_system_table_line is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITWORKORDERLINE: {
          if ("layout/dialog_edit_work_order_line_0".equals(tag)) {
            return new DialogEditWorkOrderLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_work_order_line is invalid. Received: " + tag);
        }
        // From here, the fragment, item and nav header layouts keep the same pattern. Only the
        // expected tag string and the binding class change from case to case.
        case  LAYOUT_FRAGMENTCUSTOMERS: {
          if ("layout/fragment_customers_0".equals(tag)) {
            return new FragmentCustomersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSRECEIVING: {
          if ("layout/fragment_goods_receiving_0".equals(tag)) {
            return new FragmentGoodsReceivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_receiving is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTS: {
          if ("layout/fragment_parts_0".equals(tag)) {
            return new FragmentPartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEORDERS: {
          if ("layout/fragment_purchase_orders_0".equals(tag)) {
            return new FragmentPurchaseOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKCOUNTING: {
          if ("layout/fragment_stock_counting_0".equals(tag)) {
            return new FragmentStockCountingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_counting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKCOUNTINGFILTER: {
          if ("layout/fragment_stock_counting_filter_0".equals(tag)) {
            return new FragmentStockCountingFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_counting_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMTABLE: {
          if ("layout/fragment_system_table_0".equals(tag)) {
            return new FragmentSystemTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_table is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLES: {
          if ("layout/fragment_vehicles_0".equals(tag)) {
            return new FragmentVehiclesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKORDERS: {
          if ("layout/fragment_work_orders_0".equals(tag)) {
            return new FragmentWorkOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMER: {
          if ("layout/item_customer_0".equals(tag)) {
            return new ItemCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSRECEIVING: {
          if ("layout/item_goods_receiving_0".equals(tag)) {
            return new ItemGoodsReceivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_receiving is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSRECEIVINGLINE: {
          if ("layout/item_goods_receiving_line_0".equals(tag)) {
            return new ItemGoodsReceivingLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_receiving_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPART: {
          if ("layout/item_part_0".equals(tag)) {
            return new ItemPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_part is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASEORDER: {
          if ("layout/item_purchase_order_0".equals(tag)) {
            return new ItemPurchaseOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASEORDERLINE: {
          if ("layout/item_purchase_order_line_0".equals(tag)) {
            return new ItemPurchaseOrderLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_order_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOCKCOUNTING: {
          if ("layout/item_stock_counting_0".equals(tag)) {
            return new ItemStockCountingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_counting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOCKCOUNTINGLINE: {
          if ("layout/item_stock_counting_line_0".equals(tag)) {
            return new ItemStockCountingLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_counting_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMTABLE: {
          if ("layout/item_system_table_0".equals(tag)) {
            return new ItemSystemTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLE: {
          if ("layout/item_vehicle_0".equals(tag)) {
            return new ItemVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKORDER: {
          if ("layout/item_work_order_0".equals(tag)) {
            return new ItemWorkOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKORDERLINE: {
          if ("layout/item_work_order_line_0".equals(tag)) {
            return new ItemWorkOrderLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_order_line is invalid. Received: " + tag);
        }
        // This is the last case, for local number 36. A local number outside 1 to 36 cannot come
        // from INTERNAL_LAYOUT_ID_LOOKUP as filled above, so the switch has no default branch.
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // layout either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Reverses the tag convention. For example, "layout/fragment_parts_0" yields
   * R.layout.fragment_parts. A tag whose suffix or prefix differs, such as
   * "layout/fragment_parts_1" or "fragment_parts_0", yields 0, as does any tag of a layout not
   * listed here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, the same value used for "unknown", so callers see one
    // result for both cases.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The value is therefore held as an Integer, not
    // unboxed straight into an int, which would throw a NullPointerException on a miss.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // This converts a miss to 0 and otherwise unboxes the stored resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This is the multi-view form of getDataBinder. A null or empty array returns null before any
   * lookup. For a known layout, only the first view's tag is examined, and a null tag throws
   * RuntimeException. No case here constructs a binding from a view array, so every path that does
   * not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method. Here 0 means the layout is unknown and
    // the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is safe to read because the length was checked above to be at least 1.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps numeric binding ids to property names. Ids run from 0 to 48 without gaps, and their names
   * are in alphabetical order except that "_all" takes id 0.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 49 equals the number of entries put below, ids 0 through 48.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      // Id 0 is "_all", so a lookup of 0 never returns null, unlike ids past 48.
      sKeys.put(0, "_all");
      sKeys.put(1, "chassisId");
      sKeys.put(2, "chassisNumber");
      sKeys.put(3, "chassisSeries");
      sKeys.put(4, "closedDate");
      sKeys.put(5, "countedStockString");
      sKeys.put(6, "countedType");
      sKeys.put(7, "createdBy");
      sKeys.put(8, "createdDate");
      sKeys.put(9, "currentVehicle");
      sKeys.put(10, "customerID");
      sKeys.put(11, "customerName");
      sKeys.put(12, "dealer");
      sKeys.put(13, "engineHour");
      sKeys.put(14, "favourite");
      sKeys.put(15, "filter");
      sKeys.put(16, "fleetNo");
      sKeys.put(17, "gr");
      sKeys.put(18, "grLine");
      sKeys.put(19, "grl");
      sKeys.put(20, "handlers");
      sKeys.put(21, "invoiceDate");
      sKeys.put(22, "lineTypeNameLabel");
      sKeys.put(23, "lines");
      sKeys.put(24, "locationFilterOn");
      sKeys.put(25, "locationFrom");
      sKeys.put(26, "locationTo");
      sKeys.put(27, "makeCode");
      sKeys.put(28, "market");
      sKeys.put(29, "mileage");
      sKeys.put(30, "newLine");
      sKeys.put(31, "notes");
      sKeys.put(32, "orderClass");
      sKeys.put(33, "part");
      sKeys.put(34, "partReferenceFilterOn");
      sKeys.put(35, "partReferenceFrom");
      sKeys.put(36, "partReferenceTo");
      sKeys.put(37, "po");
      sKeys.put(38, "pol");
      sKeys.put(39, "presenter");
      sKeys.put(40, "purchaseOrderNo");
      sKeys.put(41, "sc");
      sKeys.put(42, "scLine");
      sKeys.put(43, "scvm");
      sKeys.put(44, "status");
      sKeys.put(45, "vehicle");
      sKeys.put(46, "wo");
      sKeys.put(47, "wol");
      // "wo", "wol" and "workOrderNo" close the sorted run. A new property added in alphabetical
      // order would shift the ids of every name after it.
      sKeys.put(48, "workOrderNo");
    }

    /**
     * The private constructor stops instantiation, so the class serves only as a holder for the
     * static sKeys table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. It holds 36 entries, one for each layout in
   * INTERNAL_LAYOUT_ID_LOOKUP, and each key follows the form "layout/<layout name>_0".
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 36 is rounded up by HashMap to 64, giving a resize threshold of 48 at the
     * default load factor of 0.75, so all 36 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Keys here must match, character for character, the strings compared in getDataBinder. A
      // key spelled differently would make getLayoutId return 0 for a tag that getDataBinder
      // accepts.
      sKeys.put("layout/activity_goods_receiving_edit_0", R.layout.activity_goods_receiving_edit);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_purchase_order_edit_0", R.layout.activity_purchase_order_edit);
      sKeys.put("layout/activity_stock_counting_edit_0", R.layout.activity_stock_counting_edit);
      sKeys.put("layout/activity_system_info_0", R.layout.activity_system_info);
      sKeys.put("layout/activity_system_tables_0", R.layout.activity_system_tables);
      sKeys.put("layout/activity_work_order_edit_0", R.layout.activity_work_order_edit);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/dialog_add_stock_counting_part_0", R.layout.dialog_add_stock_counting_part);
      sKeys.put("layout/dialog_edit_goods_receiving_line_0", R.layout.dialog_edit_goods_receiving_line);
      sKeys.put("layout/dialog_edit_purchase_order_line_0", R.layout.dialog_edit_purchase_order_line);
      sKeys.put("layout/dialog_edit_system_table_line_0", R.layout.dialog_edit_system_table_line);
      sKeys.put("layout/dialog_edit_work_order_line_0", R.layout.dialog_edit_work_order_line);
      sKeys.put("layout/fragment_customers_0", R.layout.fragment_customers);
      sKeys.put("layout/fragment_goods_receiving_0", R.layout.fragment_goods_receiving);
      sKeys.put("layout/fragment_parts_0", R.layout.fragment_parts);
      sKeys.put("layout/fragment_purchase_orders_0", R.layout.fragment_purchase_orders);
      sKeys.put("layout/fragment_stock_counting_0", R.layout.fragment_stock_counting);
      sKeys.put("layout/fragment_stock_counting_filter_0", R.layout.fragment_stock_counting_filter);
      sKeys.put("layout/fragment_system_table_0", R.layout.fragment_system_table);
      sKeys.put("layout/fragment_vehicles_0", R.layout.fragment_vehicles);
      sKeys.put("layout/fragment_work_orders_0", R.layout.fragment_work_orders);
      sKeys.put("layout/item_customer_0", R.layout.item_customer);
      sKeys.put("layout/item_goods_receiving_0", R.layout.item_goods_receiving);
      sKeys.put("layout/item_goods_receiving_line_0", R.layout.item_goods_receiving_line);
      sKeys.put("layout/item_part_0", R.layout.item_part);
      sKeys.put("layout/item_purchase_order_0", R.layout.item_purchase_order);
      sKeys.put("layout/item_purchase_order_line_0", R.layout.item_purchase_order_line);
      sKeys.put("layout/item_stock_counting_0", R.layout.item_stock_counting);
      sKeys.put("layout/item_stock_counting_line_0", R.layout.item_stock_counting_line);
      sKeys.put("layout/item_system_table_0", R.layout.item_system_table);
      sKeys.put("layout/item_vehicle_0", R.layout.item_vehicle);
      sKeys.put("layout/item_work_order_0", R.layout.item_work_order);
      sKeys.put("layout/item_work_order_line_0", R.layout.item_work_order_line);
      // The nav header entry is last, mirroring the last put in INTERNAL_LAYOUT_ID_LOOKUP and the
      // last switch case.
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
    }

    /**
     * The private constructor leaves the class usable only through its static sKeys map.
     */
    private InnerLayoutIdLookup() {}
  }
}
