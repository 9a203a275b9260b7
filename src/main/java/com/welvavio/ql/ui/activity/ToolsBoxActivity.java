/*
 * Hosts one tool screen, chosen by a string extra on the launching Intent. onCreate sets the
 * layout and wires the close button to finish the activity. It then matches the extra read under
 * extraKey against a fixed set of keys to pick a Fragment. WeatherFragment is used when the extra
 * is missing or matches no key. On a first creation the fragment is added to the placeholder
 * container; when a saved-state Bundle is present, nothing is added and restoring the screen is
 * left to the FragmentManager.
 */
package com.welvavio.ql.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mediation.literary.ChickenSoupFragment;
import com.mediation.today.TodayFragment;
import com.tool.bmi.BmiFragment;
import com.tool.cookbook.CookBookFragment;
import com.tool.cookbook.LifeTipsFragment;
import com.tool.cookbook.NutrientContentFragment;
import com.tool.mobilelocation.MobileLocationFragment;
import com.tool.score.ScoreIndicatorFragment;
import com.tools.base.fontscale.FontScaleFragment;
import com.tools.bless.BlessFragment;
import com.tools.calendar.DatePickerFragment;
import com.tools.camera.CameraFragment;
import com.tools.charge.ChargeFragment;
import com.tools.constellation.ConstellationFragment;
import com.tools.copywriting.CopyWritingFragment;
import com.tools.countdownday.CountDownDayFragment;
import com.tools.givename.fragment.GiveNameFragment;
import com.tools.healthy.HealthyFragment;
import com.tools.liferecord.LifeRecordFragment;
import com.tools.memory.fragment.MemoryFragment;
import com.tools.nous.NousFragment;
import com.tools.psytest.fragment.PsyFragment;
import com.tools.sleepaid.SleepAidFragment;
import com.tools.surname.SurnameOriginFragment;
import com.tools.weather.WeatherFragment;
import com.tools.zodiac.ZodiacFragment;
import com.welvavio.ql.R;
import com.youxiangdaziban.garbagesort.GarbageSortFragment;

import java.util.LinkedHashMap;

import androidx.appcompat.app.AppCompatActivity;

import app.text.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 工具箱的跳转管理类
 */
public final class ToolsBoxActivity extends AppCompatActivity {

    /**
     * Name of the Intent extra that selects the tool. Callers must put their key under this same
     * name, since onCreate reads it with getStringExtra and treats anything else as absent.
     */
    public static final String extraKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public ToolsBoxActivity() {
        new LinkedHashMap<>();
    }

    /**
     * Static helper used by the close button's listener. The view argument is ignored and only
     * finish is called, which ends this screen.
     */
    public static final void closeOnClick(ToolsBoxActivity toolsBoxActivity, View view) {
        // Throws if the activity reference is null, before finish could be called.
        Intrinsics.checkNotNullParameter(toolsBoxActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        toolsBoxActivity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Stays null unless a case below both matches the hash and passes its equals check. A null
        // value after the switch means the default fragment is used.
        Fragment toolFragment = null;
        super.onCreate(bundle);
        // Must run before findViewById, otherwise imgClose and placeholder would not exist in the
        // view hierarchy yet.
        setContentView(R.layout.activity_tools_box);
        ((AppCompatImageView) findViewById(R.id.imgClose)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Passes the outer activity, not the anonymous listener, to the static helper.
                ToolsBoxActivity.closeOnClick(ToolsBoxActivity.this, view);
            }
        });
        // Returns null when the Intent carries no such extra, which skips the switch entirely and
        // leads straight to the fallback.
        String stringExtra = getIntent().getStringExtra(extraKey);
        if (stringExtra != null) {
            // Switching on hashCode jumps to one candidate case, but different strings can share a
            // hash. Each case therefore re-checks the full string with equals before choosing a
            // fragment. The order of the case labels does not matter, and any hash not listed goes
            // to default.
            switch (stringExtra.hashCode()) {
                case -1518136370:
                    // Worked case: an extra whose hashCode is -1518136370 reaches here. If it also
                    // equals this case's key, LifeTipsFragment is chosen; otherwise break leaves
                    // toolFragment null and WeatherFragment is used later.
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new LifeTipsFragment();
                        break;
                    }
                case 66910:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        // Worked case: an extra with hashCode 66910 that also equals this key
                        // yields BmiFragment. The same class is reached again from hash 35032202,
                        // so two different keys open the same tool.
                        toolFragment = new BmiFragment();
                        break;
                    }
                case 662258:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        // HealthyFragment is the target of four separate keys: this one and those
                        // at hashes 974420, 35353874 and 637563446. Changing one of these cases
                        // leaves the others still routing to the same screen.
                        toolFragment = new HealthyFragment();
                        break;
                    }
                case 674960:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new ChargeFragment();
                        break;
                    }
                case 686487:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new SleepAidFragment();
                        break;
                    }
                case 735243:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        // This key opens WeatherFragment explicitly, the same fragment the
                        // fallback uses. A matching key and an unmatched one therefore show the
                        // same screen.
                        toolFragment = new WeatherFragment();
                        break;
                    }
                case 783502:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        // NousFragment is chosen here and again at hash 955015179; both keys
                        // create the same class.
                        toolFragment = new NousFragment();
                        break;
                    }
                case 830017:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new DatePickerFragment();
                        break;
                    }
                case 834664:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new ConstellationFragment();
                        break;
                    }
                case 962391:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new ZodiacFragment();
                        break;
                    }
                case 974420:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        // Second of the four keys leading to HealthyFragment.
                        toolFragment = new HealthyFragment();
                        break;
                    }
                case 994258:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new BlessFragment();
                        break;
                    }
                case 1082325:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new CookBookFragment();
                        break;
                    }
                case 20529671:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new CountDownDayFragment();
                        break;
                    }
                case 22243497:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new CopyWritingFragment();
                        break;
                    }
                case 25652947:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new CameraFragment();
                        break;
                    }
                case 35024003:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new ScoreIndicatorFragment();
                        break;
                    }
                case 35032202:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        // Second route to BmiFragment, paired with the case at hash 66910.
                        toolFragment = new BmiFragment();
                        break;
                    }
                case 35146565:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        // MemoryFragment is also reached from hash 1090028876.
                        toolFragment = new MemoryFragment();
                        break;
                    }
                case 35353874:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        // Third key leading to HealthyFragment.
                        toolFragment = new HealthyFragment();
                        break;
                    }
                case 637563446:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        // Fourth key leading to HealthyFragment.
                        toolFragment = new HealthyFragment();
                        break;
                    }
                case 689553552:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new GarbageSortFragment();
                        break;
                    }
                case 712779157:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new SurnameOriginFragment();
                        break;
                    }
                case 716944261:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new FontScaleFragment();
                        break;
                    }
                case 722370838:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new GiveNameFragment();
                        break;
                    }
                case 754065745:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new TodayFragment();
                        break;
                    }
                case 759773133:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new PsyFragment();
                        break;
                    }
                case 775886636:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new MobileLocationFragment();
                        break;
                    }
                case 848552153:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new ChickenSoupFragment();
                        break;
                    }
                case 921228961:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        // LifeRecordFragment is also reached from hash 1089736801.
                        toolFragment = new LifeRecordFragment();
                        break;
                    }
                case 955015179:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        // Second route to NousFragment, paired with the case at hash 783502.
                        toolFragment = new NousFragment();
                        break;
                    }
                case 1028644460:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        toolFragment = new NutrientContentFragment();
                        break;
                    }
                case 1089736801:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        // Second route to LifeRecordFragment, paired with the case at hash
                        // 921228961.
                        toolFragment = new LifeRecordFragment();
                        break;
                    }
                case 1090028876:
                    if (!stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    } else {
                        // Second route to MemoryFragment, paired with the case at hash 35146565.
                        toolFragment = new MemoryFragment();
                        break;
                    }
                // Any hash with no case lands here and leaves toolFragment null.
                default:
                    break;
            }
        }
        // 未匹配到工具时默认显示天气
        if (toolFragment == null) {
            // Covers three inputs: a missing extra, an unknown hash, and a hash match whose equals
            // check failed.
            toolFragment = new WeatherFragment();
        }
        // A non-null Bundle means the activity is being recreated, and the FragmentManager puts
        // back the fragment added on the first creation. Adding again would place a second copy in
        // the placeholder, so the fragment chosen above is dropped here.
        if (bundle != null) {
            return;
        }
        // The checks after this call and after beginTransaction throw if either value were null,
        // before any fragment is added.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Adds the fragment to the placeholder container of activity_tools_box with no back-stack
        // entry. Pressing back therefore finishes the activity instead of removing only the
        // fragment.
        beginTransaction.add(R.id.placeholder, toolFragment);
        // commit schedules the transaction on the main thread, so the fragment is attached after
        // this call rather than during it.
        beginTransaction.commit();
    }
}
