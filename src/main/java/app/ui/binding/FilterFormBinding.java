/*
 * Binds the filter_form layout: one call to bind walks the inflated tree and collects 33 child
 * views plus the included header into final public fields, so screen code never calls findViewById
 * itself. The lookups run in a fixed order, header first and value_text last, each nested inside
 * the success of the one before, and the first null stops the walk. The int id holds the id of the
 * lookup in progress, which is how the single throw at the end of bind can name the missing view.
 * inflate only adds the optional attach step before delegating to bind, and getRoot hands back the
 * RelativeLayout the binding was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import cdff.mobileapp.R;

public final class FilterFormBinding {

    /**
     * Root of the inflated form. Every other field is a descendant found beneath it, because
     * ViewBindings.findChildViewById searches below the given view rather than the view itself.
     */
    private final RelativeLayout root;
    /**
     * This is a binding for the included header layout rather than the header View itself, and the
     * header's own children are reached through this object.
     */
    public final IncludedLayoutBinding header;
    /**
     * list1 is filled from R.id.list_view, not from an id named list1, so the field name and the
     * layout id differ.
     */
    public final RecyclerView list1;
    public final TextView label1;
    public final TextView label2;
    public final RecyclerView list2;
    public final RecyclerView list3;
    public final RecyclerView list4;
    public final RecyclerView list5;
    /**
     * layout1 is the only LinearLayout in the form, while the six rows and the root are
     * RelativeLayouts. A change of container type in the layout must be matched both by the field
     * type here and by the cast in bind.
     */
    public final LinearLayout layout1;
    public final RecyclerView list6;
    /**
     * Each of the six rows, spinners and texts has its own field rather than an array slot, so
     * code that treats them as a group has to list all six itself.
     */
    public final RelativeLayout row1;
    public final RelativeLayout row2;
    public final RelativeLayout row3;
    public final RelativeLayout row4;
    public final RelativeLayout row5;
    public final RelativeLayout row6;
    /**
     * All six spinners are required. A layout that drops any of them makes bind throw rather than
     * leave the field null.
     */
    public final Spinner spinner1;
    public final Spinner spinner2;
    public final Spinner spinner3;
    public final Spinner spinner4;
    public final Spinner spinner5;
    public final Spinner spinner6;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    /**
     * These six texts are looked up inside the labelled block in bind. Unlike the earlier views,
     * they fail by breaking out of that block instead of by a false if.
     */
    public final TextView titleText;
    public final TextView resultText;
    public final TextView hintText;
    public final TextView labelText;
    public final TextView countText;
    public final TextView valueText;

    /**
     * Private, so the only way to obtain an instance is through bind or inflate. Those check every
     * view for null before calling here; the constructor itself checks nothing and just stores the
     * 35 references in the order bind passes them.
     */
    private FilterFormBinding(RelativeLayout root, IncludedLayoutBinding header, RecyclerView list1,
                              TextView label1, TextView label2, RecyclerView list2, RecyclerView list3,
                              RecyclerView list4, RecyclerView list5, LinearLayout layout1,
                              RecyclerView list6, RelativeLayout row1, RelativeLayout row2,
                              RelativeLayout row3, RelativeLayout row4, RelativeLayout row5,
                              RelativeLayout row6, Spinner spinner1, Spinner spinner2, Spinner spinner3,
                              Spinner spinner4, Spinner spinner5, Spinner spinner6, TextView text1,
                              TextView text2, TextView text3, TextView text4, TextView text5,
                              TextView text6, TextView titleText, TextView resultText,
                              TextView hintText, TextView labelText, TextView countText,
                              TextView valueText) {
        this.root = root;
        this.header = header;
        this.list1 = list1;
        this.label1 = label1;
        this.label2 = label2;
        this.list2 = list2;
        this.list3 = list3;
        this.list4 = list4;
        this.list5 = list5;
        this.layout1 = layout1;
        this.list6 = list6;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.spinner3 = spinner3;
        this.spinner4 = spinner4;
        this.spinner5 = spinner5;
        this.spinner6 = spinner6;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.titleText = titleText;
        this.resultText = resultText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.countText = countText;
        this.valueText = valueText;
    }

    /**
     * view must be a RelativeLayout, or the cast at the end fails with ClassCastException even
     * after every lookup succeeds. On success every field of the result is non-null; otherwise a
     * NullPointerException names the first missing id.
     */
    public static FilterFormBinding bind(View view) {
        // Worked case: if rows 1 and 2 are found but row3 is not, id is still R.id.row3 when
        // control leaves the nested ifs. The message then ends with the resource name of row3.
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            // The included header is bound as soon as it is found, before the remaining lookups. A
            // failure later in the walk therefore discards this header binding along with the
            // other partial results.
            IncludedLayoutBinding header = IncludedLayoutBinding.bind(headerView);
            id = R.id.list_view;
            RecyclerView list1 = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (list1 != null) {
                id = R.id.title_text;
                TextView label1 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label1 != null) {
                    id = R.id.label2;
                    TextView label2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (label2 != null) {
                        // list2 to list5 are only found and stored here; the binding sets no
                        // adapter or layout manager on any of them.
                        id = R.id.list2;
                        RecyclerView list2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (list2 != null) {
                            id = R.id.list3;
                            RecyclerView list3 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (list3 != null) {
                                id = R.id.list4;
                                RecyclerView list4 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (list4 != null) {
                                    id = R.id.list5;
                                    RecyclerView list5 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (list5 != null) {
                                        id = R.id.layout1;
                                        // The cast to LinearLayout means the view with id layout1
                                        // must be a LinearLayout or one of its subclasses, or bind
                                        // stops with ClassCastException instead of the
                                        // missing-view message.
                                        LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (layout1 != null) {
                                            id = R.id.list_three;
                                            // list6 comes from R.id.list_three, not from an id
                                            // named list6.
                                            RecyclerView list6 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (list6 != null) {
                                                // row1 is found under R.id.id_47e, whose name does
                                                // not follow the rowN pattern of the other five
                                                // rows, so searching the layout for row1 will not
                                                // find it.
                                                id = R.id.id_47e;
                                                RelativeLayout row1 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (row1 != null) {
                                                    id = R.id.row2;
                                                    RelativeLayout row2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                    if (row2 != null) {
                                                        id = R.id.row3;
                                                        RelativeLayout row3 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                        if (row3 != null) {
                                                            id = R.id.row4;
                                                            RelativeLayout row4 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                            if (row4 != null) {
                                                                id = R.id.row5;
                                                                RelativeLayout row5 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                if (row5 != null) {
                                                                    id = R.id.row6;
                                                                    RelativeLayout row6 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (row6 != null) {
                                                                        // spinner1 likewise uses R.id.id_515, while spinner2
                                                                        // to spinner6 use matching names; the lookup and
                                                                        // null check work the same way.
                                                                        id = R.id.id_515;
                                                                        Spinner spinner1 = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                        if (spinner1 != null) {
                                                                            id = R.id.spinner2;
                                                                            Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                            if (spinner2 != null) {
                                                                                id = R.id.spinner3;
                                                                                Spinner spinner3 = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                                if (spinner3 != null) {
                                                                                    id = R.id.spinner4;
                                                                                    Spinner spinner4 = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                                    if (spinner4 != null) {
                                                                                        id = R.id.spinner5;
                                                                                        Spinner spinner5 = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                                        if (spinner5 != null) {
                                                                                            id = R.id.spinner6;
                                                                                            Spinner spinner6 = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                                            if (spinner6 != null) {
                                                                                                // The six plain texts come next, and any missing one
                                                                                                // stops the walk before the labelled block is
                                                                                                // entered.
                                                                                                id = R.id.text1;
                                                                                                TextView text1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (text1 != null) {
                                                                                                    id = R.id.text2;
                                                                                                    TextView text2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (text2 != null) {
                                                                                                        id = R.id.text3;
                                                                                                        TextView text3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (text3 != null) {
                                                                                                            id = R.id.text4;
                                                                                                            TextView text4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (text4 != null) {
                                                                                                                id = R.id.text5;
                                                                                                                TextView text5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (text5 != null) {
                                                                                                                    id = R.id.text6;
                                                                                                                    TextView text6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (text6 != null) {
                                                                                                                        // The title, result, hint, label, count and value texts are required as well.
                                                                                                                        formTexts: {
                                                                                                                            // Inside the labelled block, each failed lookup runs
                                                                                                                            // break formTexts. That jumps past the return to the
                                                                                                                            // end of the block and then falls through every
                                                                                                                            // enclosing if to the throw, with id still set to
                                                                                                                            // the id just tried.
                                                                                                                            id = R.id.title_text;
                                                                                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (titleText == null) {
                                                                                                                                break formTexts;
                                                                                                                            }
                                                                                                                            id = R.id.result_text;
                                                                                                                            TextView resultText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (resultText == null) {
                                                                                                                                break formTexts;
                                                                                                                            }
                                                                                                                            id = R.id.hint_text;
                                                                                                                            TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (hintText == null) {
                                                                                                                                break formTexts;
                                                                                                                            }
                                                                                                                            id = R.id.label_text;
                                                                                                                            TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (labelText == null) {
                                                                                                                                break formTexts;
                                                                                                                            }
                                                                                                                            id = R.id.count_text;
                                                                                                                            TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (countText == null) {
                                                                                                                                break formTexts;
                                                                                                                            }
                                                                                                                            // value_text is the last lookup. Only when it is
                                                                                                                            // found does control reach the return, so a binding
                                                                                                                            // is never built with any view still missing.
                                                                                                                            id = R.id.value_text;
                                                                                                                            TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (valueText == null) {
                                                                                                                                break formTexts;
                                                                                                                            }
                                                                                                                            // The root is cast here, only after every child was
                                                                                                                            // found. Arguments must stay in the constructor's
                                                                                                                            // parameter order: many share a type, so a swap
                                                                                                                            // would still compile but store the wrong view in a
                                                                                                                            // field.
                                                                                                                            return new FilterFormBinding((RelativeLayout) view, header, list1,
                                                                                                                                    label1, label2, list2, list3, list4, list5, layout1, list6, row1,
                                                                                                                                    row2, row3, row4, row5, row6, spinner1, spinner2, spinner3, spinner4,
                                                                                                                                    spinner5, spinner6, text1, text2, text3, text4, text5, text6,
                                                                                                                                    titleText, resultText, hintText, labelText, countText, valueText);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, a missing hint_text leaves id
        // at R.id.hint_text, and its resource name is appended to the fixed message text.
        String missing = view.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a binding with null
        // fields; the failure surfaces at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    /**
     * filter_form is inflated with parent supplied but attachToRoot false, so the root's layout
     * attributes are resolved against parent while the view stays detached. When attach is true,
     * the view is added with addView, which requires parent to be non-null, and in either case the
     * result goes through bind.
     */
    public static FilterFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.filter_form, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the exact view that bind received, so adding it to a hierarchy places the inflated
     * tree itself.
     */
    public RelativeLayout getRoot() {
        return this.root;
    }
}
