// Stand-in for the kotlinx.android.synthetic view properties of layout h_m_view_challenge_item (made by
// the Kotlin Android Extensions compiler plugin, which this build does not have): View extension
// properties that look the views up with findViewById, for the ids ChallengeItemView uses.
package kotlinx.android.synthetic.main.h_m_view_challenge_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorel.component_home.R

val View.cslRoot: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cslRoot)!!
val View.cslImageRootL: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cslImageRootL)!!
val View.llTitleL: LinearLayout get() = findViewById<LinearLayout>(R.id.llTitleL)!!
val View.llClassesScoreL: LinearLayout get() = findViewById<LinearLayout>(R.id.llClassesScoreL)!!
val View.tvTitle: TextView get() = findViewById<TextView>(R.id.tvTitle)!!
val View.tvClassesScore: TextView get() = findViewById<TextView>(R.id.tvClassesScore)!!
val View.tvIndex: TextView get() = findViewById<TextView>(R.id.tvIndex)!!
val View.tvMyScore: TextView get() = findViewById<TextView>(R.id.tvMyScore)!!
val View.ivStarProgress: ImageView get() = findViewById<ImageView>(R.id.ivStarProgress)!!
val View.ivBall: ImageView get() = findViewById<ImageView>(R.id.ivBall)!!
val View.ivBallShadow: ImageView get() = findViewById<ImageView>(R.id.ivBallShadow)!!
val View.ivDecelerate: ImageView get() = findViewById<ImageView>(R.id.ivDecelerate)!!
val View.icSkiingBoy: ImageView get() = findViewById<ImageView>(R.id.icSkiingBoy)!!
