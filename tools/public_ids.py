#!/usr/bin/env python3
"""Writes res/values/public.xml into the build's copy of the resources, pinning every resource id
that the committed id classes (app/res*, app/resources*, app/course/res ...) name, for the
resources that exist in the given res folders, so that aapt gives them those same numbers.

usage: public_ids.py JAVA_SRC OUT_PUBLIC_XML RES_DIR [RES_DIR ...]
"""
import os, re, sys

# the type byte of each resource type, as the id classes hold them (AnimIds 0x01, ArrayIds 0x03 ...)
TYPES = {0x01: 'anim', 0x03: 'array', 0x04: 'attr', 0x05: 'bool', 0x06: 'color', 0x07: 'dimen',
         0x08: 'drawable', 0x0a: 'id', 0x0b: 'integer', 0x0d: 'layout', 0x0f: 'mipmap', 0x11: 'raw',
         0x12: 'string', 0x13: 'style'}
# Debian's aapt wants attr as the first type (0x01) while the id classes hold attr at 0x04 and
# anim at 0x01: aapt is given them swapped, and tools/swap_types.py swaps them back in its output
SWAP = {0x01: 0x04, 0x04: 0x01}
ID_FROM_LAYOUT = object()  # an id that only a layout's @+id defines: declared next to its pin
CONSTANT = re.compile(r'static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
# a blank final (static final int x;) that a static block sets (x = 2131559513;)
BLANK = re.compile(r'static\s+final\s+int\s+(\w+)\s*;')
ASSIGN = re.compile(r'^\s*(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', re.M)
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'integer': 'integer', 'bool': 'bool', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'plurals': 'plurals', 'drawable': 'drawable'}


def pinned(src):
    ids = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(('.java', '.kt')):
                with open(os.path.join(root, f), encoding='utf-8', errors='replace') as h:
                    text = h.read()
                    blank = set(BLANK.findall(text))
                    for name, value in CONSTANT.findall(text) + [a for a in ASSIGN.findall(text) if a[0] in blank]:
                        value = int(value, 0)
                        if value >> 24 == 0x7f:
                            ids[name, (value >> 16) & 0xff] = value
    return ids


def existing(res_dirs):
    """(type, field name) -> resource name, of every resource that the res folders define."""
    found = {}
    for res in res_dirs:
        for folder in sorted(os.listdir(res)):
            path = os.path.join(res, folder)
            kind = folder.split('-')[0]
            for f in sorted(os.listdir(path)) if os.path.isdir(path) else []:
                with open(os.path.join(path, f), encoding='utf-8', errors='replace') as h:
                    text = h.read() if f.endswith('.xml') else ''
                if kind != 'values':
                    found[kind, f.split('.')[0]] = f.split('.')[0]
                else:
                    for tag, name in re.findall(r'<([a-z-]+)\s[^>]*?name="([^"]+)"', text):
                        if tag == 'item':
                            m = re.search(r'<item\s[^>]*type="(\w+)"[^>]*name="%s"|<item\s[^>]*name="%s"[^>]*type="(\w+)"'
                                          % (re.escape(name), re.escape(name)), text)
                            if m:
                                found[m.group(1) or m.group(2), name] = name
                        elif tag in VALUE_TAGS and not name.startswith('android:'):
                            found[VALUE_TAGS[tag], name.replace('.', '_')] = name
                if res == res_dirs[0] and kind != 'values':  # aapt takes no @+id for a definition here
                    for n in re.findall(r'@\+id/(\w+)', text):
                        found.setdefault(('id', n), ID_FROM_LAYOUT)
    return found


def main():
    src, out, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
    have = existing(res_dirs)
    lines = []
    for (name, byte), value in sorted(pinned(src).items(), key=lambda kv: kv[1]):
        real = have.get((TYPES.get(byte), name))
        if real is ID_FROM_LAYOUT:
            real = name
            lines.append('    <item type="id" name="%s"/>' % name)
        if real:
            value = value & ~0xff0000 | SWAP.get(byte, byte) << 16
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (TYPES[byte], real, value))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w', encoding='utf-8') as h:
        h.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/public_ids.py -->\n<resources>\n')
        h.write('\n'.join(lines) + '\n</resources>\n')
    print('public.xml: %d ids pinned' % len(lines))


main()
