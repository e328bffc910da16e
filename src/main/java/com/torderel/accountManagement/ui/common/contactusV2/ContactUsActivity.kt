/*
 * Shows a fixed support text on the contact screen and makes its phone number and e-mail addresses
 * tappable. It then rewraps the text so the heading and number are bold and a 16dp icon sits
 * before the number and each e-mail line. Both the on-screen back button and system back finish
 * the activity.
 */
package com.torderel.accountManagement.ui.common.contactusV2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat
import com.torderel.EPark.R
import com.torderel.accountManagement.ui.base.BaseActivity
import app.rx.boldEvery
import app.rx.imageBefore

class ContactUsActivity : BaseActivity() {

	companion object {

		fun createIntent(context: Context): Intent =
			Intent(context, ContactUsActivity::class.java)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_contact_us)
		val detailLabel = findViewById<TextView>(R.id.contact_label)

		// Non-breaking spaces keep each label on one line with its address. The strings passed to
		// imageBefore below repeat these lines exactly.
		val txt = "ParkPlus and Residential Parking Customer Support:" + '\n' +
				"\n" + "   555-555-0100" + '\n' +"  ParkPlus:\u00A0${"support@parking.example"}" + '\n' + "  Residential Parking:\u00A0permits@parking.example" + '\n'

		// Repeats the number line of txt character for character, including its three leading
		// spaces.
		val phone = "   555-555-0100"
		detailLabel.text = txt
		// Makes the phone number and e-mail addresses tappable
		LinkifyCompat.addLinks(detailLabel, Linkify.ALL)


		val metrics = DisplayMetrics()
		windowManager.defaultDisplay.getMetrics(metrics)

		val logicalDensity = metrics.density
		// Turns 16dp into pixels: a density of 2.0 gives 32, and 2.625 gives 42.
		val px = Math.round(16 * logicalDensity)

		detailLabel.text
		// The link spans added above are part of the text copied here, so the styling is layered
		// over them and not in place of them.
		detailLabel.text = SpannableString(detailLabel.text).boldEvery("ParkPlus and Residential Parking Customer Support:").boldEvery(phone).imageBefore(phone, getDrawable(
			R.drawable.icon_phone_x2)?.apply{
			// getDrawable may return null, hence the safe call. Each icon is given a px by px box.
			setBounds(0, 0, px, px)
		}).imageBefore("  ParkPlus:\u00A0${"support@parking.example"}", getDrawable(
			R.drawable.icon_email_x2)?.apply{
			setBounds(0, 0, px, px)
		}).imageBefore("  Residential Parking:\u00A0permits@parking.example", getDrawable(
			R.drawable.icon_email_x2)?.apply{
			setBounds(0, 0, px, px)
		})

		findViewById<ImageButton>(R.id.b_contact_back).setOnClickListener {
			onBackPressed()
		}
	}

	/**
	 * This only closes the screen, so the back button handler above does the same.
	 */
	override fun onBackPressed() {
		finish()
	}
}
