/*
 * Holds one family row's views, kept as the row's tag so FamilyAdapter refills recycled rows
 * without finding views again.
 */
package com.garberia.util.family;

import android.widget.ImageView;
import android.widget.TextView;

final class FamilyViewHolder
{
  ImageView avatar;
  TextView ageText;
  TextView heightText;
  ImageView genderIcon;
  TextView genderText;
  TextView nameText;
  final FamilyAdapter adapter;

  FamilyViewHolder(FamilyAdapter adapter)
  {
	  this.adapter = adapter;
  }
}
