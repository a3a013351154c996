/*
 * Builds the fixed option lists behind the app's pickers: goal-limit choices, weekday names,
 * periods, bug categories, preset habit icons with labels and colours, a grid of plain icons, a
 * colour palette and the selectable languages. Every method creates a fresh list or array on each
 * call, so callers may change it freely. Labels are read from the passed Context when called, so
 * they follow that context's current language. Callers use the position of an entry as its
 * meaning, so reordering or inserting entries changes what stored or compared indexes refer to.
 */
package com.valnorex.daily.schedule.goalplanner.utils;

import android.content.Context;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.model.Language;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataBinder {

    /**
     * Only the isNumeric case gets the extra "exactly" entry. This shifts "any value" from index 2
     * to index 3, so with isNumeric true the list has 4 entries and otherwise 3. The first two
     * indexes mean the same in both cases.
     */
    public static List<String> getGoalLimitList(Context context, boolean isNumeric) {

        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.at_least));
        list.add(context.getString(R.string.less_than));
        if (isNumeric) {
            list.add(context.getString(R.string.exactly));
        }
        list.add(context.getString(R.string.any_value));

        return list;
    }

    /**
     * The week is Monday-first: index 0 is Monday and index 6 is Sunday. This differs from
     * Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday is 7, so converting between the two
     * needs an explicit mapping rather than an offset.
     */
    public static List<String> getDayOfWeekList(Context context) {
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.mon));
        list.add(context.getString(R.string.tue));
        list.add(context.getString(R.string.wen));
        list.add(context.getString(R.string.thu));
        list.add(context.getString(R.string.fri));
        list.add(context.getString(R.string.sat));
        list.add(context.getString(R.string.sun));

        return list;
    }

    /**
     * Fixed three-slot array where index 0 is week, 1 is month and 2 is year.
     */
    public static String[] getPeriod(Context context) {
        return new String[]{context.getString(R.string.week), context.getString(R.string.month), context.getString(R.string.year)};
    }

    /**
     * Index 0 is a "choose one" prompt rather than a category, so a real bug type is only at index
     * 1 to 3. A check for "nothing chosen" compares against 0.
     */
    public static String[] getBugType(Context context) {
        return new String[]{context.getString(R.string.choose_one), context.getString(R.string.design), context.getString(R.string.development), context.getString(R.string.general)};
    }

    /**
     * Each preset pairs a drawable, a localized label and a hex colour string. Two presets share
     * the same colour, so the colour alone does not identify a preset.
     */
    public static List<PredefineIcon> getPredefineIconList(Context context) {
        List<PredefineIcon> list = new ArrayList<>();
        list.add(new PredefineIcon(R.drawable.ic_p_food, context.getString(R.string.food), "#9080FD"));
        list.add(new PredefineIcon(R.drawable.ic_p_coffee_cup, context.getString(R.string.breakfast), "#3AD26E"));
        list.add(new PredefineIcon(R.drawable.ic_p_cake, context.getString(R.string.birthday), "#E76B6E"));
        list.add(new PredefineIcon(R.drawable.ic_p_quite_bed, context.getString(R.string.quite_bed), "#F04644"));
        list.add(new PredefineIcon(R.drawable.ic_p_art, context.getString(R.string.art), "#01D7BD"));
        list.add(new PredefineIcon(R.drawable.ic_p__task, context.getString(R.string.task), "#9180FF"));
        list.add(new PredefineIcon(R.drawable.ic_p_yoga, context.getString(R.string.meditation), "#33D06B"));
        list.add(new PredefineIcon(R.drawable.ic_p_study, context.getString(R.string.study), "#FFBB00"));
        list.add(new PredefineIcon(R.drawable.ic_p_ball, context.getString(R.string.sports), "#49B5FE"));
        list.add(new PredefineIcon(R.drawable.ic_p_glass_of_water, context.getString(R.string.drink), "#FF6E14"));
        list.add(new PredefineIcon(R.drawable.ic_p_notification, context.getString(R.string.social), "#11C3CE"));
        list.add(new PredefineIcon(R.drawable.ic_p_pie_chart, context.getString(R.string.finance), "#AB4CD0"));
        list.add(new PredefineIcon(R.drawable.ic_p_healthcare, context.getString(R.string.health), "#0066FF"));
        list.add(new PredefineIcon(R.drawable.ic_p_work, context.getString(R.string.work), "#6D9FFF"));
        list.add(new PredefineIcon(R.drawable.ic_p_nutrition, context.getString(R.string.nutrition), "#FF005C"));
        list.add(new PredefineIcon(R.drawable.ic_p_home, context.getString(R.string.home), "#E76B6E"));
        list.add(new PredefineIcon(R.drawable.ic_p_island, context.getString(R.string.outdoor), "#EBAC8B"));
        list.add(new PredefineIcon(R.drawable.ic_p_other, context.getString(R.string.other), "#DE9E46"));

        // The reversal means the returned order is the opposite of the add order. Index 0 is the
        // "other" preset and the last index is "food". An entry appended to the add sequence
        // therefore appears first in the result.
        Collections.reverse(list);

        return list;
    }

    /**
     * Returns 117 drawable resource ids in fixed order for an icon grid. The integers are R ids,
     * so they identify drawables only within the same build's resources. Adding an icon in the
     * middle shifts every later position by one.
     */
    public static List<Integer> getIconList() {
        List<Integer> list = new ArrayList<>();

        list.add(R.drawable.ic_c_accessibility);
        list.add(R.drawable.ic_c_accessible);
        list.add(R.drawable.ic_c_account_balance);
        list.add(R.drawable.ic_c_account_balance_wallet);
        list.add(R.drawable.ic_c_account_box);
        list.add(R.drawable.ic_c_account_circle);
        list.add(R.drawable.ic_c_assessment);
        list.add(R.drawable.ic_c_assignment);
        list.add(R.drawable.ic_c_book);
        list.add(R.drawable.ic_c_bookmark);
        list.add(R.drawable.ic_c_bug_report);
        list.add(R.drawable.ic_c_build);
        list.add(R.drawable.ic_c_camera_enhance);
        list.add(R.drawable.ic_c_chrome_reader_mode);
        list.add(R.drawable.ic_c_class);
        list.add(R.drawable.ic_c_dashboard);
        list.add(R.drawable.ic_c_delete);
        list.add(R.drawable.ic_c_description);
        list.add(R.drawable.ic_c_directions_bike);
        list.add(R.drawable.ic_c_directions_boat);
        list.add(R.drawable.ic_c_directions_bus);
        list.add(R.drawable.ic_c_directions_car);
        list.add(R.drawable.ic_c_directions_railway);
        list.add(R.drawable.ic_c_directions_run);
        list.add(R.drawable.ic_c_directions_subway);
        list.add(R.drawable.ic_c_directions_walk);
        list.add(R.drawable.ic_c_donut_small);
        list.add(R.drawable.ic_c_edit_location);
        list.add(R.drawable.ic_c_ev_station);
        list.add(R.drawable.ic_c_explore);
        list.add(R.drawable.ic_c_extension);
        list.add(R.drawable.ic_c_face);
        list.add(R.drawable.ic_c_favorite);
        list.add(R.drawable.ic_c_feedback);
        list.add(R.drawable.ic_c_find_in_page);
        list.add(R.drawable.ic_c_find_replace);
        list.add(R.drawable.ic_c_flight);
        list.add(R.drawable.ic_c_gavel);
        list.add(R.drawable.ic_c_get_app);
        list.add(R.drawable.ic_c_gif);
        list.add(R.drawable.ic_c_grade);
        list.add(R.drawable.ic_c_group_work);
        list.add(R.drawable.ic_c_help);
        list.add(R.drawable.ic_c_home);
        list.add(R.drawable.ic_c_hotel);
        list.add(R.drawable.ic_c_hourglass_full);
        list.add(R.drawable.ic_c_https);
        list.add(R.drawable.ic_c_info);
        list.add(R.drawable.ic_c_local_activity);
        list.add(R.drawable.ic_c_local_bar);
        list.add(R.drawable.ic_c_local_cafe);
        list.add(R.drawable.ic_c_local_car_wash);
        list.add(R.drawable.ic_c_local_convenience_store);
        list.add(R.drawable.ic_c_local_dining);
        list.add(R.drawable.ic_c_local_drink);
        list.add(R.drawable.ic_c_local_florist);
        list.add(R.drawable.ic_c_local_gas_station);
        list.add(R.drawable.ic_c_local_grocery_store);
        list.add(R.drawable.ic_c_local_hospital);
        list.add(R.drawable.ic_c_local_laundry_service);
        list.add(R.drawable.ic_c_local_library);
        list.add(R.drawable.ic_c_local_mall);
        list.add(R.drawable.ic_c_local_movies);
        list.add(R.drawable.ic_c_local_offer);
        list.add(R.drawable.ic_c_local_parking);
        list.add(R.drawable.ic_c_local_pharmacy);
        list.add(R.drawable.ic_c_local_phone);
        list.add(R.drawable.ic_c_local_pizza);
        list.add(R.drawable.ic_c_local_play);
        list.add(R.drawable.ic_c_local_post_office);
        list.add(R.drawable.ic_c_local_printshop);
        list.add(R.drawable.ic_c_local_see);
        list.add(R.drawable.ic_c_local_shipping);
        list.add(R.drawable.ic_c_local_taxi);
        list.add(R.drawable.ic_c_loyalty);
        list.add(R.drawable.ic_c_map);
        list.add(R.drawable.ic_c_markunread_mailbox);
        list.add(R.drawable.ic_c_motorcycle);
        list.add(R.drawable.ic_c_my_location);
        list.add(R.drawable.ic_c_pan_tool);
        list.add(R.drawable.ic_c_perm_camera_mic);
        list.add(R.drawable.ic_c_perm_contact_calendar);
        list.add(R.drawable.ic_c_perm_media);
        list.add(R.drawable.ic_c_perm_phone_msg);
        list.add(R.drawable.ic_c_perm_scan_wifi);
        list.add(R.drawable.ic_c_pets);
        list.add(R.drawable.ic_c_pregnant_woman);
        list.add(R.drawable.ic_c_print);
        list.add(R.drawable.ic_c_question_answer);
        list.add(R.drawable.ic_c_receipt);
        list.add(R.drawable.ic_c_record_voice_over);
        list.add(R.drawable.ic_c_report_problem);
        list.add(R.drawable.ic_c_restaurant);
        list.add(R.drawable.ic_c_room);
        list.add(R.drawable.ic_c_rowing);
        list.add(R.drawable.ic_c_satellite);
        list.add(R.drawable.ic_c_settings);
        list.add(R.drawable.ic_c_settings_phone);
        list.add(R.drawable.ic_c_shopping_basket);
        list.add(R.drawable.ic_c_shopping_cart);
        list.add(R.drawable.ic_c_speaker_notes);
        list.add(R.drawable.ic_c_store);
        list.add(R.drawable.ic_c_store_mall_directory);
        list.add(R.drawable.ic_c_subway);
        list.add(R.drawable.ic_c_terrain);
        list.add(R.drawable.ic_c_theaters);
        list.add(R.drawable.ic_c_thumb_down);
        list.add(R.drawable.ic_c_thumb_up);
        list.add(R.drawable.ic_c_thumbs_up_down);
        list.add(R.drawable.ic_c_timeline);
        list.add(R.drawable.ic_c_touch_app);
        list.add(R.drawable.ic_c_traffic);
        list.add(R.drawable.ic_c_train);
        list.add(R.drawable.ic_c_tram);
        list.add(R.drawable.ic_c_transfer_within_a_station);
        list.add(R.drawable.ic_c_turned_in);
        list.add(R.drawable.ic_c_verified_user);

        return list;
    }

    /**
     * Holds 36 entries. The first is an empty string and the other 35 are "#RRGGBB" hex strings.
     * Code that turns entries into colours needs to handle index 0 separately. Several values
     * repeat colours used by the preset icons, so a colour match does not imply a preset.
     */
    public static List<String> getColorList() {
        List<String> list = new ArrayList<>();

        list.add("");
        list.add("#33D06B");
        list.add("#DF4747");
        list.add("#B06778");
        list.add("#F0807F");
        list.add("#78D1D9");
        list.add("#57A0A7");
        list.add("#68B1A0");
        list.add("#80F0F1");
        list.add("#3897F1");
        list.add("#70C04F");
        list.add("#FDCB5C");
        list.add("#FC8D33");
        list.add("#EE4957");
        list.add("#D1076A");
        list.add("#A106B9");
        list.add("#ED0014");
        list.add("#ED858E");
        list.add("#FFD3D4");
        list.add("#FEDBB3");
        list.add("#FFC482");
        list.add("#D29046");
        list.add("#99643A");
        list.add("#432324");
        list.add("#9180FF");
        list.add("#FFBB00");
        list.add("#FF6E14");
        list.add("#11C3CE");
        list.add("#AB4CD0");
        list.add("#0066FF");
        list.add("#6D9FFF");
        list.add("#FF005C");
        list.add("#EBAC8B");
        list.add("#46DE83");
        list.add("#C0D28D");
        list.add("#5A37BF");

        return list;
    }

    /**
     * Each entry holds a display name in English, a two-letter language code with no region part,
     * and a flag drawable. The 15 entries keep a fixed order, with English at index 0, so an index
     * saved elsewhere stays valid only while this order and count are unchanged.
     */
    public static List<Language> getLanguageList() {
        List<Language> languageList = new ArrayList<>();
        languageList.add(new Language("English", "en", R.drawable.ic_england));
        languageList.add(new Language("Spanish", "es", R.drawable.ic_spanish));
        languageList.add(new Language("Hindi", "hi", R.drawable.ic_india));
        languageList.add(new Language("French", "fr", R.drawable.ic_french));
        languageList.add(new Language("Chinese", "zh", R.drawable.ic_chinese));
        languageList.add(new Language("Arabic", "ar", R.drawable.ic_arebic));
        languageList.add(new Language("Russian", "ru", R.drawable.ic_russia));
        languageList.add(new Language("Portuguese", "pt", R.drawable.ic_portuguese));
        languageList.add(new Language("Italian", "it", R.drawable.ic_itly));
        languageList.add(new Language("Bengali", "bn", R.drawable.ic_bangla));
        languageList.add(new Language("German", "de", R.drawable.ic_german));
        languageList.add(new Language("Japanese", "ja", R.drawable.ic_japanese));
        languageList.add(new Language("Urdu", "ur", R.drawable.ic_urdu));
        languageList.add(new Language("Persian", "fa", R.drawable.ic_persian));
        languageList.add(new Language("Malaysian", "ms", R.drawable.ic_malaysia));

        return languageList;
    }
}
