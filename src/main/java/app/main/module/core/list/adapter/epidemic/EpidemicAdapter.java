/*
 * Binds each COVID19Child of the list into one item_epidemic cell; BaseQuickAdapter calls convert
 * each time a cell is bound to a position.
 */
package app.main.module.core.list.adapter.epidemic;

import androidx.annotation.NonNull;

import com.androidweather.projects.coldwarm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.epidemic.linkage.EpidemicSummary;

/** The epidemic page's grid: each figure's count in its colour, its title and its change since the day before. */
public class EpidemicAdapter extends BaseQuickAdapter<EpidemicSummary.COVID19Child, BaseViewHolder> {
    public EpidemicAdapter(List<EpidemicSummary.COVID19Child> figures) {
        super(R.layout.item_epidemic, figures);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EpidemicSummary.COVID19Child figure) {
        // setTextColor takes the colour value itself, so getColor must return a colour, not a
        // resource id. Only positive changes get a sign added: 12 shows as +12, 0 as 0, and -3
        // keeps its own minus as -3.
        holder.setText(R.id.epidemic_num, String.valueOf(figure.num))
                .setTextColor(R.id.epidemic_num, figure.getColor())
                .setText(R.id.epidemic_title, figure.title)
                .setText(R.id.epidemic_relative, (figure.relative > 0 ? "+" : "") + figure.relative);
    }
}
