/*
 * TextWatcher that re-runs AutofitHelper.autofit on every onTextChanged call. Its before and after
 * callbacks do nothing, so fitting follows each edit once.
 */
package com.garberia.util.view;

import android.text.Editable;
import android.text.TextWatcher;

final class AutofitTextWatcher
  implements TextWatcher
{
  final AutofitHelper autofitHelper;

  AutofitTextWatcher(AutofitHelper helper)
  {
    autofitHelper = helper;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
	  autofitHelper.autofit();
  }
}
