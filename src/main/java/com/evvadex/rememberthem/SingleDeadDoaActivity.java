/*
 * Shows a fixed list of Arabic text entries one at a time, with Next and Previous buttons to step
 * through them. onCreate binds the views, loads a fade animation, fills the list and shows the
 * first entry. onClick then moves a shared index through the list. A button is hidden by setting
 * its alpha to zero at the matching end of the list, and it reappears when the other button is
 * pressed.
 */
package com.evvadex.rememberthem;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The activity listens for clicks on both buttons, so one onClick handles both directions by
 * switching on the view id.
 */
public class SingleDeadDoaActivity extends AppCompatActivity implements View.OnClickListener {
    TextView singleDoaText;
    Button nextButton,previousButton;
    /**
     * One animation loaded from R.anim.fade is replayed on the text view at start and on every
     * step.
     */
    Animation fadeAnimation;

    /**
     * Holds 35 entries after onCreate, so valid indices run from 0 to 34.
     */
    ArrayList<String> doaTexts = new ArrayList<String>();
    /**
     * Starts at 0 to match the text shown at the end of onCreate.
     */
    int currentIndex = 0;

    /**
     * Clicks from any other view fall through the switch and have no effect.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btnNext :
                // Pressing Next means an earlier entry exists, so Previous is made visible again,
                // even when the index does not move.
                previousButton.setAlpha(1);
                // Keeps the index in range. A button hidden by alpha can still be clicked, so a
                // Next click at index 34 must do nothing.
                if(currentIndex < doaTexts.size()-1) {
                    currentIndex++;
                    // An index above size-2 means the last entry is now shown. Moving from 33 to
                    // 34 makes 34 > 33 true and hides Next.
                    if(currentIndex > doaTexts.size()-2) {
                        nextButton.setAlpha(0);
                    }
                    singleDoaText.startAnimation(fadeAnimation);
                    singleDoaText.setText(doaTexts.get(currentIndex));
                }
                break;
            case R.id.btnPrevious :
                // This mirrors the Next branch: pressing Previous means a later entry exists, so
                // Next is shown again.
                nextButton.setAlpha(1);
                if(currentIndex > 0) {
                    currentIndex--;
                    // Moving from index 1 to 0 hides Previous. Later clicks are ignored by the
                    // guard above.
                    if(currentIndex < 1) {
                        previousButton.setAlpha(0);
                    }
                    singleDoaText.startAnimation(fadeAnimation);
                    singleDoaText.setText(doaTexts.get(currentIndex));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views only exist after setContentView, so the lookups below must follow it.
        setContentView(R.layout.activity_single_dead_doa);
        singleDoaText = (TextView) findViewById(R.id.txtSingleDoa);
        nextButton = (Button)findViewById(R.id.btnNext);
        previousButton = (Button) findViewById(R.id.btnPrevious);
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);
        singleDoaText.startAnimation(fadeAnimation);
        // Entries are added in display order, so a list position is the index both buttons use.
        doaTexts.add("•     كان النّبي -صلّى الله عليه وسلّم- إذا فرغ من دفن الميّت وقف عليه، وقال\u200f:\u200f(\u00a0استغفروا لأخيكم وسلوا له التّثبيت، فإنّه الآن يُسأل\u200f ) ،\u00a0رواه أبو داود\u200f\u200f\u200f.");
        doaTexts.add("•     اللهم إنّ فلاناً بن فلان في ذمّتك، وحبل جوارك، فقِه من فتنة القبر، وعذاب النّار، وأنت أهل الوفاء والحقّ. فاغفر له، وارحمهُ، إنّك أنت الغفور الرّحيم.");
        doaTexts.add("•     اللهم عبدك وابن عبدك وابن أمتك، احتاج إلى رحمتك، وأنت غنيّ عن عذابه، إن كان مُحسناً فزده في حسناته، وإن كان مُسيئاً فتجاوز عنه.");
        doaTexts.add("•     اللهم أبدله داراً خيراً من داره، وأهلاً خيراً من أهله، وأدخله الجنّة، وأعذه من عذاب القبر، ومن عذاب النّار.");
        doaTexts.add("•    اللهمّ عامله بما أنت أهله، ولا تعامله بما هو أهله.");
        doaTexts.add("•    اللهمّ اجزه عن الإحسان إحساناً، وعن الإساءة عفواً وغفراناً.");
        doaTexts.add("•    اللهمّ إن كان محسناً فزد من حسناته، وإن كان مسيئاً فتجاوز عن سيّئاته.");
        doaTexts.add("•    اللهمّ أدخله الجنّة من غير مناقشة حساب، ولا سابقة عذاب.");
        doaTexts.add("•    اللهمّ اّنسه في وحدته، وفي وحشته، وفي غربته.");
        doaTexts.add("•   اللهمّ أنزله منزلاً مباركاً، وأنت خير المنزلين.");
        doaTexts.add("•    اللهمّ أنزله منازل الصدّيقين، والشّهداء، والصّالحين، وحسن أولئك رفيقاً.");
        doaTexts.add("•    اللهمّ اجعل قبره روضةً من رياض الجنّة، ولا تجعله حفرةً من حفر النّار.");
        doaTexts.add("•    اللهمّ افسح له في قبره مدّ بصره، وافرش قبره من فراش الجنّة.");
        doaTexts.add("•    اللهمّ أعذه من عذاب القبر، وجفاف ِالأرض عن جنبيها.");
        doaTexts.add("•    اللهمّ املأ قبره بالرّضا، والنّور، والفسحة، والسّرور.");
        doaTexts.add("•    اللهمّ إنّه في ذمّتك وحبل جوارك، فقِهِ فتنة القبر، وعذاب النّار، وأنت أهل الوفاء والحقّ، فاغفر له وارحمه، إنّك أنت الغفور الرّحيم.");
        doaTexts.add("•    اللهمّ إنّه عبدك وابن عبدك، خرج من الدّنيا، وسعتها، ومحبوبها، وأحبّائه فيها، إلى ظلمة القبر، وما هو لاقيه.");
        doaTexts.add("•    اللهمّ إنّه كان يشهد أنّك لا إله إلّا أنت، وأنّ محمّداً عبدك ورسولك، وأنت أعلم به.");
        doaTexts.add("•    اللهمّ إنّا نتوسّل بك إليك، ونقسم بك عليك أن ترحمه ولا تعذّبه، وأن تثبّته عند السّؤال.");
        doaTexts.add("•    اللهمّ إنّه نَزَل بك وأنت خير منزولٍ به، وأصبح فقيراً إلى رحمتك، وأنت غنيٌّ عن عذابه.");
        doaTexts.add("•    اللهمّ آته برحمتك ورضاك، وقهِ فتنة القبر وعذابه، وآته برحمتك الأمن من عذابك حتّى تبعثه إلى جنّتك يا أرحم الرّاحمين.");
        doaTexts.add("•    اللهمّ انقله من مواطن الدّود، وضيق اللّحود، إلى جنّات الخلود.");
        doaTexts.add("•    اللهمّ احمه تحت الأرض، واستره يوم العرض، ولا تخزه يوم يبعثون ( يوم لا ينفع مالٌ ولا بنون إلّا من أتى الله بقلبٍ سليم ) .");
        doaTexts.add("•    اللهمّ يمّن كتابه، ويسّر حسابه، وثقّل بالحسنات ميزانه، وثبّت على الصّراط أقدامه، وأسكنه في أعلى الجنّات، بجوار حبيبك ومصطفاك صلّى الله عليه وسلّم.");
        doaTexts.add("•    اللهمّ أمّنه من فزع يوم القيامة، ومن هول يوم القيامة، واجعل نفسه آمنةً مطمئنّةً، ولقّنه حجّته.");
        doaTexts.add("•    اللهمّ اجعله في بطن القبر مطمئنّاً، وعند قيام الأشهاد آمناً، وبجود رضوانك واثقاً، وإلى أعلى درجاتك سابقاً.");
        doaTexts.add("•    اللهم اجعل عن يمينه نوراً، حتّى تبعثه آمناً مطمئنّاً في نورٍ من نورك.");
        doaTexts.add("•    اللهمّ انظر إليه نظرة رضا، فإنّ من تنظر إليه نظرة رضاً لا تعذّبه أبداً.");
        doaTexts.add("•    اللهمّ أسكنه فسيح الجنان، واغفر له يا رحمن، وارحمه يا رحيم، وتجاوز عمّا تعلم يا عليم.");
        doaTexts.add("•    اللهمّ اعف عنه، فإنّك القائل ( ويعفو عن كثير) .");
        doaTexts.add("•    اللهمّ إنّه جاء ببابك، وأناخ بجنابك، فَجد عليه بعفوك، وإكرامك، ووجود إحسانك.");
        doaTexts.add("•    اللهمّ إنّ رحمتك وسعت كلّ شيء، فارحمه رحمةً تطمئنّ بها نفسه، وتقرّ بها عينه.");
        doaTexts.add("•    اللهمّ احشره مع المتّقين إلى الرّحمن وفداً.");
        doaTexts.add("•    اللهمّ احشره مع أصحاب اليمين، واجعل تحيّته سلامٌ لك من أصحاب اليمين.");
        doaTexts.add("•    اللهمّ بشّره بقولك ( كلوا واشربوا هنيئاً بما أسلفتم في الأيّام الخالية ) .");
        // Shows entry 0 to match currentIndex. This needs the list to be filled first.
        singleDoaText.setText(doaTexts.get(0));
        // Only the background drawables become transparent here, so the button text stays visible
        // in the color set below.
        nextButton.getBackground().setAlpha(0);
        previousButton.getBackground().setAlpha(0);
        nextButton.setTextColor(Color.parseColor("#893A5D"));
        previousButton.setTextColor(Color.parseColor("#893A5D"));
        // Unlike the background alpha above, this hides the whole Previous button, because the
        // first entry has nothing before it.
        previousButton.setAlpha(0);

    }
}
