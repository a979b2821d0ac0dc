// Stand-in for com.github.smarteist:autoimageslider (no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code.
package com.smarteist.autoimageslider;

/** Page transition; SIMPLETRANSFORMATION is the plain sideways slide. */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
