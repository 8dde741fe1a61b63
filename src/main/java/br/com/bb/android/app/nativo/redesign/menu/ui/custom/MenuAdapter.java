/*
 * Renders the main menu as a RecyclerView with three kinds of row. A header row shows the user's
 * formatted name, a segment label and a logout button. Section rows each list their options, and a
 * footer row shows the last sign-in text. Each list entry wraps a MenuElement: getItemViewType
 * picks the row kind from the element's class, and onCreateViewHolder turns that kind into the
 * matching layout and view holder. Option clicks and logout clicks go back to the owner through
 * the callbacks passed to the constructor. add replaces the whole list at once.
 */
package br.com.bb.android.app.nativo.redesign.menu.ui.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ItemFooterMenuBinding;
import br.com.bb.android.app.databinding.ItemHeaderMenuBinding;
import br.com.bb.android.app.databinding.ItemOptionSectionMenuBinding;
import br.com.bb.android.app.databinding.ItemSectionMenuBinding;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.model.FooterMenu;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.model.HeaderMenu;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.model.MainMenuItem;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.model.MenuElement;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.model.OptionSectionItemMenu;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.model.SectionItemMenu;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.utils.StringUtil;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.BaseViewHolder> {

    /**
     * View type codes: getItemViewType returns one of these, and onCreateViewHolder rejects any
     * other value.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MAIN = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Name of the shared preferences file, and the key inside it that holds the user's segment
     * code read by getSegmentUser.
     */
    private static final String PREFS_USER_ACCOUNT = "user_name";
    private static final String PREFS_KEY_SEGMENT = "shared_prefs_key_segment";

    /**
     * Held by reference and then cleared and refilled by add, so the list passed in must be
     * mutable.
     */
    private final List<MainMenuItem<MenuElement>> listItems;
    private final Context context;
    private final LayoutInflater inflater;
    private final View.OnClickListener callbackLogout;
    private final OnSelectedOption callbackProtocol;

    /**
     * Reassigned on every getSegmentUser call.
     */
    SharedPreferences prefsUserAccount;
    public MenuAdapter(
            List<MainMenuItem<MenuElement>> listItems,
            Context context,
            View.OnClickListener callbackLogout,
            OnSelectedOption callbackProtocol) {

        this.listItems = listItems;
        this.context = context;
        this.callbackLogout = callbackLogout;
        this.callbackProtocol = callbackProtocol;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces rather than appends: the list is cleared first, so calling this twice with the same
     * items leaves one copy, and every row is redrawn.
     */
    public void add(List items) {
        listItems.clear();
        listItems.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER: {
                View view = inflater.inflate(R.layout.item_header_menu, parent, false);
                return new ItemHeaderMenuViewHolder(ItemHeaderMenuBinding.bind(view),callbackLogout);
            }
            case TYPE_MAIN: {
                View view = inflater.inflate(R.layout.item_section_menu, parent, false);
                return new ItemMainMenuViewHolder(ItemSectionMenuBinding.bind(view), callbackProtocol);
            }
            case TYPE_FOOTER: {
                View view = inflater.inflate(R.layout.item_footer_menu, parent, false);
                return new ItemFooterMenuViewHolder(ItemFooterMenuBinding.bind(view));
            }
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    @Override
    public void onBindViewHolder(MenuAdapter.BaseViewHolder holder, int position) {
        holder.bind(listItems.get(position).getValue());
    }

    /**
     * The checks run footer, then header, then section, and the first match wins. Any other
     * element type throws, so every entry must be one of these three classes.
     */
    @Override
    public int getItemViewType(int position) {
        MainMenuItem<MenuElement> itemCast = listItems.get(position);
        if (itemCast.getValue() instanceof FooterMenu) return TYPE_FOOTER;
        if (itemCast.getValue() instanceof HeaderMenu) return TYPE_HEADER;
        if (itemCast.getValue() instanceof SectionItemMenu) return TYPE_MAIN;
        throw new IllegalArgumentException("Invalid position " + position);
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * VB is the binding subtype of the concrete holder. The cast is unchecked, and each holder
     * receives the binding class it declares from onCreateViewHolder.
     */
    public abstract static class BaseViewHolder<T, VB> extends RecyclerView.ViewHolder {
        protected VB binding;
        private BaseViewHolder(ViewBinding _Binding) {
            super(_Binding.getRoot());
            this.binding = (VB) _Binding;
        }
        public abstract void bind(final T type);
    }

    public interface OnSelectedOption {
        void onProtocol(BBProtocol protocol);
    }

    public class ItemHeaderMenuViewHolder extends BaseViewHolder<HeaderMenu, ItemHeaderMenuBinding> {
        private final View.OnClickListener callback;
        private ItemHeaderMenuViewHolder(ViewBinding _Binding, View.OnClickListener callback) {
            super( _Binding);
            this.callback = callback;
        }

        @Override
        public void bind(final HeaderMenu type) {
            binding.fullNameUserMenuCard.setText(getCapsSentences(getFullName(type.getUserName())));
            binding.typeSegment.setText(getSegmentUser());
            binding.logOutMenuCard.setOnClickListener(callback);
        }

        /**
         * Splits on runs of whitespace, lower-cases each word, capitalizes its first letter and
         * joins the words with single spaces; "AAA  bBB" gives "Aaa Bbb". Empty or null input
         * gives an empty string.
         */
        private String getCapsSentences(String tagName) {
            StringBuilder stringBuilder = new StringBuilder();
            if(!TextUtils.isEmpty(tagName)) {
                for (String s : tagName.split("\\s+")) {
                    stringBuilder.append(" ").append(StringUtils.capitalize(s.toLowerCase()));
                }
                return stringBuilder.toString().trim();
            } else return "";
        }
        /**
         * Expects "SURNAME, GIVEN MORE". Splitting on commas gives ["SURNAME", " GIVEN MORE"];
         * splitting the second part on single spaces gives ["", "GIVEN", "MORE"], and index 1
         * yields "GIVEN SURNAME". Input without a comma, or without a space right after it, fails
         * an index lookup, and the whole input is returned unchanged.
         */
        private String getFullName(String nameCompleto) {
            if (!StringUtil.isEmptyString(nameCompleto)) {
                try {
                    List<String> nameList = Arrays.asList(nameCompleto.split(","));
                    String[] nome1 = nameList.get(1).split(" ");
                    return nome1[1].trim() + " " + nameList.get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    return nameCompleto;
                }
            }
            return "";
        }
    }

    /**
     * Reads the segment code stored under PREFS_KEY_SEGMENT and maps it to a display label. Three
     * codes share one label, and an unknown code gives an empty string.
     */
    private String getSegmentUser() {
        prefsUserAccount = context.getSharedPreferences(PREFS_USER_ACCOUNT, Context.MODE_PRIVATE);
        String segment = prefsUserAccount.getString(PREFS_KEY_SEGMENT,null);
        // No stored segment: show no label
        if (segment == null) {
            return "";
        }
       switch (segment){
            case "JOVEN":
                return "Patagonia ON";
            case "PLUS":
            case "PLSDO":
            case "PLUSP":
                return "Patagonia PLUS";
            case "FIRST":
                return "Patagonia Singular";
           default:
                return "";
        }
    }

    public class ItemMainMenuViewHolder extends BaseViewHolder<SectionItemMenu, ItemSectionMenuBinding> {
        private final OnSelectedOption callback;
        private ItemMainMenuViewHolder(ViewBinding _Binding, OnSelectedOption callback) {
            super(_Binding);
            this.callback = callback;
        }

        @Override
        public void bind(final SectionItemMenu type) {
            binding.titleSectionMenuTextview.setText(type.getTitle());
            // Holders are recycled, so options left over from a previously bound section are
            // removed before this section's options are added.
            binding.optionSectionMenuContainer.removeAllViews();
            if (type.getOptionSectionItemMenuList() != null) {
                for (OptionSectionItemMenu model : type.getOptionSectionItemMenuList()) {
                    // Inflated against the container so its layout parameters apply, but attached
                    // only by the addView below.
                    View view = inflater.inflate(R.layout.item_option_section_menu, binding.optionSectionMenuContainer, false);
                    // Each click passes this option's protocol, which may be null; the fragment's
                    // callback ignores null.
                    view.setOnClickListener(v -> callback.onProtocol(model.getProtocol()));

                    ItemOptionSectionMenuBinding bindingOption = ItemOptionSectionMenuBinding.bind(view);
                    bindingOption.titleOptionSectionMenuTextview.setText(model.getTitle());
                    binding.optionSectionMenuContainer.addView(bindingOption.getRoot());
                }
            }
        }
    }

    public class ItemFooterMenuViewHolder extends BaseViewHolder<FooterMenu, ItemFooterMenuBinding> {
        private ItemFooterMenuViewHolder(ViewBinding _binding) {
            super(_binding);
        }

        @Override
        public void bind(FooterMenu type) {
            binding.lastSignInMenuText.setText(type.getLastSignIn());
        }
    }
}
