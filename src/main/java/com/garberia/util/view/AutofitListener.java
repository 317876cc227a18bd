/*
 * Empty marker type accepted by AutofitHelper.addListener and implemented by AutofitTextView.
 */
package com.garberia.util.view;

public abstract interface AutofitListener
{
}
