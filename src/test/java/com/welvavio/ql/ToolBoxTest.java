/*
 * Exercises the tool box: the main screen's tool grid, the tool page that hosts a fragment chosen
 * by its extra, the memory game from a round through answers to the score, and the tool chest step
 * list. Countdowns are driven by idling the main looper for set durations, so no real time passes.
 * Pause and resume on controllers check that a count holds while the screen is away. Posted
 * records bus events for the one test that registers it.
 */
package com.welvavio.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.memory.activity.AnswerActivity;
import com.tools.memory.activity.MemoryLetterActivity;
import com.tools.memory.activity.MemoryNumActivity;
import com.tools.memory.activity.ScoreActivity;
import com.tools.memory.bean.Entity;
import com.tools.memory.fragment.MemoryFragment;
import com.tools.weather.WeatherFragment;
import com.welvavio.ql.model.ToolChestUIModel;
import com.welvavio.ql.model.ToolUIModel;
import com.welvavio.ql.ui.activity.MainActivity;
import com.welvavio.ql.ui.activity.ToolBoxFragment;
import com.welvavio.ql.ui.activity.ToolsBoxActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.files.PrefsHelper;
import app.pair.IndexedPair;
import app.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ToolBoxTest extends AppTest {
    /** The name every tile and the tool page's extra go by (hidden, "" here). */
    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Test
    public void toolBoxTabTileOpensTheToolPage() {
        MainActivity main = start(MainActivity.class, null);
        // Layout is needed so the RecyclerView creates child views before getChildAt is used.
        measure(main);
        // The tool box is the second fragment the main screen holds.
        ToolBoxFragment toolBox = (ToolBoxFragment) main.getSupportFragmentManager().getFragments().get(1);
        RecyclerView grid = toolBox.getRecyclerViewtoolbox();
        assertEquals(6, grid.getAdapter().getItemCount());

        // The third tile's click starts ToolsBoxActivity with the tile's name as its extra.
        grid.getChildAt(2).performClick();

        Intent intent = nextStarted();
        assertEquals(ToolsBoxActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(HIDDEN, intent.getStringExtra(ToolsBoxActivity.extraKey));
    }

    @Test
    public void toolPageHostsTheWeatherScreenForAnUnknownNameAndCloses() {
        ToolsBoxActivity page = start(ToolsBoxActivity.class,
                new Intent(main(), ToolsBoxActivity.class).putExtra(ToolsBoxActivity.extraKey, HIDDEN));

        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.placeholder) instanceof WeatherFragment);
        page.findViewById(R.id.imgClose).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void toolPageRecreatedByARotationKeepsOneToolScreen() {
        ActivityController<ToolsBoxActivity> page = screen(ToolsBoxActivity.class,
                new Intent(main(), ToolsBoxActivity.class).putExtra(ToolsBoxActivity.extraKey, HIDDEN));

        // After recreation there is still one fragment: the restored one is not joined by a second
        // one added again during creation.
        page.recreate();
        assertEquals(1, page.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void letterGameIsPlayedToTheScoreAndStartsAnotherLetterRound() {
        AppCompatActivity host = start(AppCompatActivity.class, null);
        Fragment game = new MemoryFragment();
        // A bare AppCompatActivity hosts MemoryFragment so its letter button can be clicked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, game).commitNow();
        game.getView().findViewById(R.id.memory_letter).performClick();
        Intent round = nextStarted();
        assertEquals(MemoryLetterActivity.class.getName(), round.getComponent().getClassName());

        ActivityController<MemoryLetterActivity> memoriseScreen = screen(MemoryLetterActivity.class, round);
        MemoryNumActivity memorise = memoriseScreen.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // leaving the screen a while holds the count, which goes on on return
        memoriseScreen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // The reading depends only on the 30 idled seconds, because pause and resume take no
        // looper time.
        assertEquals("09:30", ((TextView) memorise.findViewById(R.id.countTv)).getText().toString());
        memorise.findViewById(R.id.nextBt).performClick();
        Intent answerIntent = nextStarted();
        // The subjects travel as a serializable list under "data"; the unchecked cast assumes it
        // holds Entity values.
        List<Entity> subjects = (List<Entity>) answerIntent.getSerializableExtra("data");
        assertEquals(MemoryNumActivity.SUBJECT_COUNT, subjects.size());
        assertTrue(subjects.get(0).getSubject().matches("[A-Z]"));

        AnswerActivity answer = start(AnswerActivity.class, answerIntent);
        measure(answer);
        RecyclerView cells = answer.findViewById(R.id.recyclerView);
        for (int i = 0; i < 3; i++) {
            // The first two cells get the right letters, the third gets "?", which never matches
            // [A-Z], and the rest stay empty. That gives 2 correct and SUBJECT_COUNT−2 wrong.
            EditText cell = (EditText) cells.findViewHolderForAdapterPosition(i).itemView;
            cell.setText(i == 2 ? "?" : subjects.get(i).getSubject());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        answer.findViewById(R.id.nextBt).performClick();

        ScoreActivity score = start(ScoreActivity.class, nextStarted());
        assertEquals(String.valueOf(MemoryNumActivity.SUBJECT_COUNT), text(score, R.id.totalTv));
        assertEquals("2", text(score, R.id.correctTv));
        assertEquals(String.valueOf(MemoryNumActivity.SUBJECT_COUNT - 2), text(score, R.id.errorTv));
        // "01:15" is 75 seconds: the 30 spent memorising plus the 45 idled while answering. This
        // fits the answer screen counting on from the seconds it is handed, as the next test shows
        // with mSecond 5.
        assertEquals("01:15", text(score, R.id.timeTv));
        score.findViewById(R.id.nextBt).performClick();
        // The score of a letter round starts another letter round.
        assertEquals(MemoryLetterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void answerTimeRunningOutOpensTheScore() {
        ArrayList<Entity> subjects = new ArrayList<>();
        subjects.add(new Entity("7", ""));
        ActivityController<AnswerActivity> answerScreen = screen(AnswerActivity.class, new Intent(main(), AnswerActivity.class)
                .putExtra("type", 1).putExtra("mSecond", 5).putExtra("data", subjects));
        AnswerActivity answer = answerScreen.get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(299));
        // a call or the home key holds the count, which goes on on return
        answerScreen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        // Still open after 599 idled seconds; the next second ends the answer time and opens the
        // score.
        assertFalse(answer.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ScoreActivity score = start(ScoreActivity.class, nextStarted());
        assertEquals("0", text(score, R.id.correctTv));
        // "10:05" is the 5 seconds handed in plus the 600 idled.
        assertEquals("10:05", text(score, R.id.timeTv));
        score.findViewById(R.id.nextBt).performClick();
        assertEquals(MemoryNumActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void toolChestStepsBelowTheStoredCountAreResolvedAndClicksPostTheirType() {
        // With 2 stored under HIDDEN, step 1 lies below the count and is resolved, while step 2
        // does not and is not.
        PrefsHelper.putPref(main(), HIDDEN, 2);
        List<ToolChestUIModel> steps = ToolChestUIModel.companion.initData(main());

        assertEquals(4, steps.size());
        assertTrue(steps.get(1).isResolve());
        assertFalse(steps.get(2).isResolve());

        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        try {
            // The listener is invoked directly with a throwaway view and position 3; it posts
            // index 9001 with the WECHAT type and that position.
            steps.get(3).getOnItemClickListener().invoke(new TextView(main()), 3);
        } finally {
            EventBus.getDefault().unregister(posted);
        }
        assertEquals(9001, posted.get(0).getIndex());
        assertEquals(ToolUIModel.ClickType.WECHAT, posted.get(0).getPair().first);
        assertEquals(3, posted.get(0).getPair().second);
    }

    /**
     * A subscriber that is itself the list of the events it has received.
     */
    public static class Posted extends ArrayList<IndexedPair<?, ?>> {
        @Subscribe
        public void on(IndexedPair<?, ?> event) {
            add(event);
        }
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
