/*
 * Extends LinearLayout.LayoutParams with a setHeight method marked @Keep, so code shrinking keeps
 * it, that assigns the height field.
 */
package com.eldevex.common_ui.view.layout

import android.widget.LinearLayout
import androidx.annotation.Keep

class ExpandableLayout {

     class LayoutParams : LinearLayout.LayoutParams {

         protected constructor() : super(0, 0)

         @Keep
         fun setHeight(height: Int) {
             this.height = height
         }
    }
}
