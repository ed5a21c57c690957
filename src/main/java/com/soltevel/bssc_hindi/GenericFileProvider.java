/*
 * Empty subclass of androidx FileProvider; all of its behaviour is inherited unchanged.
 */
package com.soltevel.bssc_hindi;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
