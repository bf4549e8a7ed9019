package com.bravora.commonutils.pojo;

/** A frame size, as RenderPipe returns it; nothing reads a member of it yet. */
public class Size {
}
