/*
 * Shows a compass screen where the device heading rotates a dial and the selected god's icon is
 * placed on a circle around the dial at that god's direction plus the heading. onCreate wires a
 * five-column card grid, a one-shot layout listener that measures geometry, and observers for the
 * compass sensor and the view model's luck, day, and ad data. updateCaishenPosition is the shared
 * sink for placement: it does nothing until a heading has arrived, a positive radius is measured,
 * and luck data is stored, so whichever of these comes last triggers the first placement.
 * Selection is held both in selectedIndex and in each CardInfo's selected flag, and the click
 * handler keeps the two in step.
 */
package apc.umraliliapciis.qfky.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import app.calendar.main.res.generated.common.resources.R;
import app.calendar.main.view.binding.compass.GodCompassBinding;
import app.calendar.main.ad.manager.core.AdManager;
import app.calendar.main.config.ApiConstants;
import apc.umraliliapciis.qfky.nmdgyy.ctrjxq.BaseActivity;
import app.calendar.main.data.model.luck.GodPosition;
import app.calendar.main.data.model.luck.LuckData;
import app.calendar.main.data.model.luck.TimeLuck;
import app.calendar.main.dialog.guide.GuideDialog;
import app.calendar.main.dialog.guide.OperateGuideDialog;

import com.bumptech.glide.Glide;
import com.calendar.CommData.DateInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.ui.Analytics;
import app.ui.CardInfo;
import app.ui.graphics.ChannelUtils;
import app.ui.CompassListener;
import app.ui.DensityUtils;
import app.ui.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class GodCompassActivity extends BaseActivity {
    private Calendar calendar;
    private DateInfo dateInfo;
    private Vibrator vibrator;
    private LuckData luckData;
    private GodCompassBinding binding;
    private List<CardInfo> godList = new ArrayList<>();
    private final int maxDuration = 300;
    /**
     * Time of the last vibration in epoch milliseconds; 0 means none yet, which lets the first
     * alignment vibrate at once.
     */
    private long lastVibrateTime;
    private int centerX;
    private int centerY;
    private int radius;
    private int godOffset;
    /**
     * Index into godList of the chosen card; it is reset to 0 whenever new luck data rebuilds the
     * list.
     */
    private int selectedIndex;
    private int caishenSize;
    private int caishenHeight;
    private int caishenWidth;
    /**
     * Last heading from the compass sensor, reused when the layout or selection changes between
     * sensor updates.
     */
    private float rotationDegree;
    private CommonAdapter<CardInfo> adapter;
    /**
     * Becomes true on the first heading and never goes back, so placement waits for real sensor
     * data rather than the default 0.
     */
    private boolean compassReady;
    private GodCompassViewModel viewModel;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GodCompassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setOnBackClickListener(this::closePage);
        binding.guideButton.setOnClickListener(this::showOperateGuide);
        // The result may be null, so onDestroy and the alignment vibration both check it before
        // use.
        vibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        initGodList();
        initLayoutListener();
        initObservers();
    }

    @Override
    public void onDestroy() {
        // Stops any vibration pattern still running when the screen is destroyed.
        if (vibrator != null) vibrator.cancel();
        super.onDestroy();
    }

    private void initLayoutListener() {
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // getX and getY are offsets inside the compass view's parent, so the centre is in
                // that parent's coordinates, matching the margins set later.
                centerX = (int) (binding.compassView.getX() + binding.compassView.getWidth() / 2);
                centerY = (int) (binding.compassView.getY() + binding.compassView.getHeight() / 2);
                godOffset = DensityUtils.dp2px(GodCompassActivity.this, 30);
                caishenHeight = binding.caishenImage.getHeight();
                caishenWidth = binding.caishenImage.getWidth();
                caishenSize = Math.max(caishenHeight, caishenWidth);
                // Keeps the icon inside the dial with a 30 dp gap from the edge. For example, a
                // 600 px dial, a 60 px offset at density 2, and an 80 px icon give 300 − 60 − 40 =
                // 200. The listener runs only once, so later size changes do not update these
                // values. If the view has not yet been measured, the radius is not positive and
                // placement stays off.
                radius = binding.compassView.getHeight() / 2 - godOffset - caishenSize / 2;
                // Places the icon right away in case the heading and luck data arrived before
                // layout finished.
                updateCaishenPosition(rotationDegree,false);
                Log.d(getLogTag(), "onChanged rrrrr: " + radius+",mCaishenHeight:"+caishenHeight+",mCaishenWidth:"+caishenWidth);

                // 移除监听器，避免重复调用
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    private void initObservers() {
        getLifecycle().addObserver(new CompassSensor(this, new CompassListener() {
            @Override
            public void onAngleChanged(float angle) {
                rotationDegree=angle;
                compassReady=true;
                binding.compassView.setRotation(angle);
                updateCaishenPosition(angle,false);
            }

            @Override
            public void onCompassStatusChanged(boolean available) {
                // An unavailable sensor shows the calibration guide. Otherwise the operate guide
                // appears only until the preference flag is set.
                if(!available){
                    new GuideDialog(GodCompassActivity.this).show();
                }else if(!SpUtils.getBoolean(GodCompassActivity.this,"key_has_operate_guide")){
                    new OperateGuideDialog(GodCompassActivity.this).show();
                }
            }
        }));
        viewModel = ViewModelProviders.of(this).get(GodCompassViewModel.class);
        viewModel.getLuckData().observe(this, new Observer<LuckData>() {
            @Override
            public void onChanged(LuckData luckData) {
                // 更新UI数据
                if (luckData == null) {
                    return;
                }
                godList.clear();
                // The list order fixes the indices used by selectedIndex. Caishen is at 0 and
                // starts selected, which matches selectedIndex being reset to 0 below.
                godList.add(new CardInfo(getString(R.string.god_caishen), findGodPosition(luckData,getString(R.string.god_caishen)),R.drawable.ic_god_caishen).setSelected(true));
                godList.add(new CardInfo(getString(R.string.god_fushen), findGodPosition(luckData,getString(R.string.god_fushen)),R.drawable.ic_god_fushen));
                godList.add(new CardInfo(getString(R.string.god_xishen), findGodPosition(luckData,getString(R.string.god_xishen)),R.drawable.ic_god_xishen));
                // The two guiren cards show the title from the "2" string but look up their
                // position with the other name. The description lookup in convert matches the "2"
                // titles.
                godList.add(new CardInfo(getString(R.string.god_nanguiren2), findGodPosition(luckData,getString(R.string.god_nanguiren)),R.drawable.ic_god_nanguiren));
                godList.add(new CardInfo(getString(R.string.god_nvguiren2), findGodPosition(luckData,getString(R.string.god_nvguiren)),R.drawable.ic_god_nvguiren));
                selectedIndex=0;
                // Stored before updateCaishenPosition, which returns early while luckData is null.
                GodCompassActivity.this.luckData=luckData;
                adapter.notifyDataSetChanged();
                // Passing true reloads the icon, since the selected god may have changed with the
                // new data.
                updateCaishenPosition(rotationDegree,true);
                Log.d(getLogTag(), "onChanged rrrrr: " + Arrays.toString(luckData.luckyGodPosition.toArray()));

            }
        });
        calendar=Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1–12 for the view model and DateInfo.
        int month=calendar.get(Calendar.MONTH)+1;
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        dateInfo=new DateInfo(year,month,day);
        viewModel.setDate(year,month,day);
        viewModel.getAdEvent().observe(this, adEvent -> {
            AdManager.AdStatus adStatus= adEvent.status;

            if (adStatus==AdManager.AdStatus.loadedFinish){
                binding.adContainer.adFrame.removeAllViews();
                // A view can have only one parent, so the ad view is detached from any earlier
                // container before it is added here.
                if (adEvent.view.getParent() != null) {
                    ((ViewGroup)adEvent.view.getParent()).removeAllViews();
                }
                binding.adContainer.adFrame.setVisibility(View.VISIBLE);
                binding.adContainer.adFrame.addView(adEvent.view);
            }else if (adStatus== AdManager.AdStatus.closed){
                binding.adContainer.adFrame.setVisibility(View.GONE);
            }
        });
        // The result arrives through the getAdEvent observer registered above, which shows the
        // frame when loading finishes and hides it when the ad is closed.
        viewModel.loadAd(this, "519002",ChannelUtils.getChannel(this),0);
        viewModel.getDayInfo().observe(this, luckDayInfo -> {
            //获取当前时间辰的运势
            for (TimeLuck timeLuck : luckDayInfo.timeLucks) {
                if(timeLuck.isCurrentTime){

                    binding.currentTimeText.setText(getString(R.string.god_current_time,timeLuck.simpleTimeChina));
                    binding.currentLuckText.setText(getString(R.string.god_current_luck,luckDayInfo.dayLuck,timeLuck.luck));
                    break;
                }
            }
        });
        viewModel.requestLuck(dateInfo);

    }

    private void showOperateGuide(View view) {
        new OperateGuideDialog(this).show();
    }

    private void updateCaishenPosition(float angle,boolean showCaishenImage) {
        // All three guards must pass. The callers are the sensor, the layout listener, data
        // arrival, and card clicks, and they can run in any order.
        if (!compassReady||radius<=0||luckData==null){
            return;
        }
        if(binding.caishenImage.getVisibility()!=View.VISIBLE){
            binding.caishenImage.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams caishenParams = (RelativeLayout.LayoutParams) binding.caishenImage.getLayoutParams();

        // luckData is assigned only after godList has been filled with five cards, so
        // selectedIndex 0–4 is a valid index here.
        CardInfo selectedItem = godList.get(selectedIndex);
        if(selectedItem==null){
            return;
        }
        if(showCaishenImage){
            Glide.with(this).load(selectedItem.getIcon()).into(binding.caishenImage);
        }
        // A position that is not a key in godAngles counts as 0 degrees (north).
        Float angleOfPosition = ApiConstants.godAngles.get(selectedItem.getContent());
        float dialPosition = angleOfPosition == null ? 0 : angleOfPosition;
        // Adds the heading, so the icon turns with the dial. An unknown position follows the
        // heading from north.
        dialPosition+=angle;
        // Sine drives x and cosine drives y, so 0 degrees points up once y is subtracted below.
        // For example, 90 degrees with radius 200 gives offsetX 200 and offsetY 0, which is
        // directly right of centre.
        int offsetX = (int) Math.round(radius * Math.sin(Math.toRadians(dialPosition)));
        int offsetY = (int) Math.round(radius * Math.cos(Math.toRadians(dialPosition)));
        Log.d(getLogTag(), "updateCaishenPosition offsetX: " + offsetX+" ,offsetY:"+offsetY+" ,degreeX:"+angle);

        float focusArea=8;
        float currentAngle = dialPosition%360;
        if (currentAngle > 180) {
            currentAngle -= 360;
        } else if (currentAngle < -180) {
            currentAngle += 360;
        }
        // Java's % keeps the sign of dialPosition, so the remainder is folded into -180 to 180 and
        // the aligned window is -8 to 8 degrees. For example, 365 gives 5 and 355 gives -5, both
        // aligned, and -370 gives -10 and does not.
        if (currentAngle+focusArea>=0&&currentAngle-focusArea<=0){
            // Vibrates again only after more than 400 ms, so holding the phone aligned repeats the
            // 300 ms pulse about every 400 ms instead of on every sensor update. Each pulse also
            // logs an analytics event.
            if(vibrator!=null&&
                    (lastVibrateTime==0||lastVibrateTime>0&&System.currentTimeMillis()-lastVibrateTime > 400)
            ){
                lastVibrateTime=System.currentTimeMillis();
                // The pattern {0, 300} starts immediately and vibrates for 300 ms. A repeat index
                // of −1 plays it once.
                vibrator.vibrate(new long[]{0, 300}, -1);
                Analytics.onEvent(this, 100327);
            }
            // Visibility is changed only when it differs, because this runs on every sensor
            // update.
            if(binding.alignedIndicator.getVisibility()!=View.VISIBLE){
                binding.alignedIndicator.setVisibility(View.VISIBLE);
            }

        }else {
            if(binding.alignedIndicator.getVisibility()!=View.GONE){
                binding.alignedIndicator.setVisibility(View.GONE);
            }
        }

        // 设置外圈图片的位置
        caishenParams.setMargins(
                centerX + offsetX - caishenWidth / 2,
                centerY - offsetY - caishenHeight / 2,
                0,
                0
        );
        // The margins put the icon's centre at the centre plus the offset. Y is subtracted because
        // screen y grows downward. For example, centre (400, 500) with offset (200, 0) and an 80
        // px icon gives margins (560, 460).
        binding.caishenImage.setLayoutParams(caishenParams);
    }

    /**
     * Returns the first entry whose name matches. If none matches, it returns an empty string,
     * which is then used as the lookup key in godAngles.
     */
    private String findGodPosition(LuckData luckData,String godName) {
        for (GodPosition godPosition : luckData.luckyGodPosition) {
            if(godPosition.godsName.equals(godName)){
                return godPosition.position;
            }
        }
        return "";
    }

    private void initGodList() {
        // Five columns hold the five god cards in a single row.
        binding.godRecycler.setLayoutManager(new GridLayoutManager(this,5));
        adapter = new CommonAdapter<CardInfo>(this, R.layout.item_god_compass, godList) {
            @SuppressLint("ResourceType")
            @Override
            public void convert(ViewHolder holder, CardInfo cardInfo, int position) {
                View layout = holder.getView(R.id.rl_container);
                TextView tvName = holder.getView(R.id.tv_god_name);
                // The listener is reassigned on every bind, so it always captures the current
                // position and card.
                layout.setOnClickListener((View v) -> onItemClick(position, cardInfo, v));

                // Only the selected card writes the shared position and description texts. The
                // description array order is caishen 0, xishen 1, fushen 2, nanguiren 3, nvguiren
                // 4, which differs from the list order.
                if(cardInfo.isSelected()){
                    holder.getView(R.id.iv_icon).setSelected(true);
                    tvName.setTextColor(getResources().getColor(R.color.common_white));
                    binding.positionText.setText(getString(R.string.god_compass_postion,cardInfo.getTitle(),cardInfo.getContent()));
                    if(getString(R.string.god_caishen).equals(cardInfo.getTitle())){
                        binding.descText.setText(getResources().getStringArray(R.array.god_commpass_desc_array)[0]);
                    }else if(getString(R.string.god_fushen).equals(cardInfo.getTitle())){
                        binding.descText.setText(getResources().getStringArray(R.array.god_commpass_desc_array)[2]);
                    }else if(getString(R.string.god_xishen).equals(cardInfo.getTitle())){
                        binding.descText.setText(getResources().getStringArray(R.array.god_commpass_desc_array)[1]);
                    }else if(getString(R.string.god_nanguiren2).equals(cardInfo.getTitle())){
                        binding.descText.setText(getResources().getStringArray(R.array.god_commpass_desc_array)[3]);
                    }else if(getString(R.string.god_nvguiren2).equals(cardInfo.getTitle())){
                        binding.descText.setText(getResources().getStringArray(R.array.god_commpass_desc_array)[4]);
                    }
                }else {
                    holder.getView(R.id.iv_icon).setSelected(false);
                    tvName.setTextColor(getResources().getColor(R.color.common_red_ED5736));

                }
                tvName.setText(cardInfo.getTitle());
            }

            private void onItemClick(int position, CardInfo cardInfo, View v) {
                // Tapping the card that is already selected does nothing, so the icon is not
                // reloaded and no analytics event is logged.
                if(position==selectedIndex)return;
                for (CardInfo godInfo : godList) {
                    godInfo.setSelected(false);
                }
                cardInfo.setSelected(true);
                selectedIndex=position;
                // Moves and reloads the icon for the new god. notifyDataSetChanged then rebinds
                // every card so only this one shows as selected and its texts are filled.
                updateCaishenPosition(rotationDegree,true);
                notifyDataSetChanged();
                HashMap<String,String> hashMap=new HashMap<>();
                hashMap.put("god_name",cardInfo.getTitle());
                Analytics.onEvent(GodCompassActivity.this, 100326,hashMap);
            }
        };
        binding.godRecycler.setAdapter(adapter);

    }

    private void closePage() {
        finish();
    }

    /**
     * Calls repeatedClassName and ignores its result, then returns the runtime class's simple name
     * written twice, for example "AB" becomes "ABAB". An empty name is returned unchanged.
     */
    public String doubledClassName() {
        repeatedClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Returns the runtime class's simple name concatenated with itself. An empty name comes back
     * empty.
     */
    public String repeatedClassName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Runs an empty loop 88 times and changes no state.
     */
    public void countTo88() {
        for (int i = 0; i < 88; i++) {}
    }

    /**
     * Runs an empty loop 91 times and changes no state.
     */
    public void countTo91() {
        for (int i = 0; i < 91; i++) {}
    }

    /**
     * Runs an empty loop 73 times and changes no state.
     */
    public void countTo73() {
        for (int i = 0; i < 73; i++) {}
    }

    /**
     * Runs an empty loop 97 times and changes no state.
     */
    public void countTo97() {
        for (int i = 0; i < 97; i++) {}
    }
}
