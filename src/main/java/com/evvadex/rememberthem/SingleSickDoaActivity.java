/*
 * Shows one prayer at a time from a fixed in-memory list, with previous and next buttons to step
 * through it. position indexes doas, and every change replays a fade animation before the new text
 * is set. The buttons are hidden by setting their alpha to 0 at the ends of the list. Because
 * hidden buttons still receive taps, the bounds checks in onClick keep position within the list.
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

public class SingleSickDoaActivity extends AppCompatActivity implements View.OnClickListener {

	TextView doaText;
	Button nextBtn, previousBtn;

	/**
	 * Filled once in onCreate, and the order of the add calls is the order shown. There are 17
	 * entries, so valid positions run from 0 to 16.
	 */
	ArrayList<String> doas = new ArrayList<String>();
	/**
	 * position always stays between 0 and doas.size() - 1.
	 */
	int position = 0;
	Animation fadeAnim;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnPreviousSickDoa:
			// Stepping back always leaves at least one item ahead, so the next button is made
			// visible again.
			nextBtn.setAlpha(1);
			// At position 0 the tap changes nothing apart from the alpha reset above.
			if (position > 0) {
				position--;
				// Reaching position 0 means the first item is shown, so the previous button is
				// hidden.
				if (position < 1) {
					previousBtn.setAlpha(0);
				}
				// The animation starts before the text changes, so the new text appears as the
				// fade plays.
				doaText.startAnimation(fadeAnim);
				doaText.setText(doas.get(position));
			}
			break;
		case R.id.btnNextSickDoa:
			// Stepping forward always leaves at least one item behind, so the previous button is
			// shown.
			previousBtn.setAlpha(1);
			// With 17 items, next moves position up to at most 16.
			if (position < doas.size() - 1) {
				position++;
				// Moving from 15 to 16 makes position greater than 15, the last index, so the next
				// button is hidden.
				if (position > doas.size() - 2) {
					nextBtn.setAlpha(0);
				}
				doaText.startAnimation(fadeAnim);
				doaText.setText(doas.get(position));
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_sick_doa);
		doaText = (TextView) findViewById(R.id.txtSingleSickDoa);
		nextBtn = (Button) findViewById(R.id.btnNextSickDoa);
		previousBtn = (Button) findViewById(R.id.btnPreviousSickDoa);
		nextBtn.setOnClickListener(this);

		previousBtn.setOnClickListener(this);

		// The same Animation object is reused for every text change.
		fadeAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade);
		doaText.startAnimation(fadeAnim);
		doas.add("عن سعد بن أبي وقاص - رضي الله عنه - قال: عادني رسول الله - صلى الله عليه وسلم - فقال: «اللهم اشف سعدا، اللهم اشف سعدا، اللهم اشف سعدا» . رواه مسلم.");
		doas
				.add("عن ابن عباس رضي الله عنهما أن النبي - صلى الله عليه وسلم - دخل على أعرابي يعوده، وكان إذا دخل على من يعوده، قال: «لا بأس؛ طهور إن شاء الله» . رواه البخاري.");
		doas
				.add("عن أبي سعيد الخدري - رضي الله عنه -: أن جبريل أتى النبي - صلى الله عليه وسلم - فقال: يا محمد، اشتكيت؟ قال: «نعم» قال: بسم الله أرقيك، من كل شيء يؤذيك، من شر كل نفس أو عين حاسد، الله يشفيك، بسم الله أرقيك. رواه مسلم.");
		doas
				.add("أذهب البأس رب الناس، واشف أنت الشافي، لا شفاء إلا شفاؤك شفاءً لا يغادر سقماً. رواه البخاري ومسلم. ");
		doas
				.add("اللهم يا مسهل الشديد و ملين الحديد و يا منجز الوعيد و يامن انت كل يوم في امر جديد ، أخرج مرضانا و مرضى المسلمين من حلق الضيق إلى أوسع الطريق .");
		doas.add("اللهم اشف فلان، اللهم اشف فلان، اللهم اشف فلان.");
		doas
				.add("ضع يدك على الذي تألم من جسدك وقل: بسم الله ثلاثا، وقل سبع مرات: أعوذ بعزة الله وقدرته من شر ما أجد وأحاذر");
		doas.add("سبع مرات: أسأل الله العظيم، رب العرش العظيم، أن يشفيك.");
		doas.add("بسم الله أرقيك، من كل شيء يؤذيك، من شر كل نفس أو عين حاسد، الله يشفيك، بسم الله أرقيك.");
		doas
				.add(" ربى إني مسني الضر وأنت أرحم الراحمين.");
		doas
				.add("بسم الله الذي لا يضرّ مع اسمه شيء في الأرض ولا في السّماء، ثلاث مرّاتٍ.");
		doas
				.add("أعوذ بكلمات الله التّامات من شرّ ما خلق، ثلاث مرّاتٍ.");
		doas
				.add("حسبي الله لا إله إلا هو، عليه توكّلت وهو ربّ العرش العظيم، سبع مرّاتٍ.");
		doas
				.add("أفوّض أمري إلى الله، إنّ الله بصير بالعباد.");
		doas
				.add("اللهم اكفه بركنك الذى لا يرام .. واحفظه بعزك الذى لا يُضام .. واكلأه فى الليل وفى النهار.");
		doas
				.add("اللهم ارحمه بقدرتك عليه .. أنت ثقته ورجائه يا كاشف الهم يا مُفرج الكرب يا مُجيب دعوة المُضطرين.");
		doas
				.add("اللهم البسه ثوب الصحة والعافية عاجلاً غير أجلاً يا أرحم الراحمين.");
		// This needs doas to be non-empty, and it shows the item at the starting position 0.
		doaText.setText(doas.get(position));

		// The backgrounds are made fully transparent so only the coloured button text is visible.
		nextBtn.getBackground().setAlpha(0);
		previousBtn.getBackground().setAlpha(0);

		nextBtn.setTextColor(Color.parseColor("#893A5D"));
		previousBtn.setTextColor(Color.parseColor("#893A5D"));

		// The list starts at position 0, so there is nothing before it and the previous button
		// begins hidden.
		previousBtn.setAlpha(0);

	}
}
