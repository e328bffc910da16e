/*
 * Shows fixed account-closure and refund text and makes the e-mail address in it tappable. It then
 * rewraps the text so the refunds heading is bold and icons are given 16dp bounds. Both the
 * on-screen back button and system back finish the activity.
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

class DeleteAccountActivity : BaseActivity() {



	companion object {
		/**
		 * Builds an explicit intent for this screen. It takes no extras.
		 */
		fun newIntent(context: Context): Intent = Intent(context, DeleteAccountActivity::class.java)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_delete_account)

		val deleteText = findViewById<TextView>(R.id.delete_account_text)
		// The dollar signs are escaped so Kotlin prints them and does not read them as string
		// templates. Two newlines separate each paragraph.
		val str = "To close your EPark account, please submit your request by emailing accounts@parking.example. Once a request has been received, we will contact you." + "\n" + '\n' +
				"EPark Account Closures and Refunds" + '\n' + '\n'  +
				"- There must be a minimum account balance of \$50.00 if an EPark customer wishes to close an existing account and have the balance refunded. Accounts with a balance of under \$50.00 must be used and will not be refunded." +"\n" + '\n' +
				"- Refunds for EPark account closures will be provided back to the initial credit cards when possible." + "\n"
		deleteText.text = str
		// Makes the e-mail address tappable
		LinkifyCompat.addLinks(deleteText, Linkify.ALL)


		val metrics = DisplayMetrics()
		windowManager.defaultDisplay.getMetrics(metrics)

		val logicalDensity = metrics.density
		// 16dp in pixels. At a density of 3.0 this gives 48.
		val px = Math.round(16 * logicalDensity)

		deleteText.text
		// The bold heading must match its line in str exactly, including case.
		deleteText.text = SpannableString(deleteText.text).boldEvery("EPark Account Closures and Refunds").imageBefore("   555-555-0100", getDrawable(
			R.drawable.icon_phone_x2)?.apply{
			setBounds(0, 0, px, px)
		}).imageBefore("  Residential Parking:\u00A0permits@parking.example", getDrawable(
			R.drawable.icon_email_x2)?.apply{
			setBounds(0, 0, px, px)
		})

		// Routes the back button through onBackPressed, which finishes the activity.
		findViewById<ImageButton>(R.id.b_delete_account_back).setOnClickListener {
			onBackPressed()
		}
	}

	override fun onBackPressed() {
		finish()
	}
}
