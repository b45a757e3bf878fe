#!/usr/bin/env python3
"""Swaps two resource type ids back after Debian's aapt has built the resources.

aapt (v1) wants attr as the app's first type (0x7f01....), while the committed id classes hold
attr at 0x7f04.... and anim at 0x7f01..... tools/public_ids.py hands aapt the two swapped; this
swaps them back everywhere aapt wrote them: the resource table and every compiled XML in the
resource package, and the R.java files, so that each id the code names keeps its value.

usage: swap_types.py RESOURCES_AP_ R_JAVA_DIR
"""
import os, re, struct, sys, zipfile

PACKAGE = 0x7f
SWAP = {0x01: 0x04, 0x04: 0x01}
REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference/attribute


def swapped(ident):
    if ident >> 24 == PACKAGE and (ident >> 16 & 0xff) in SWAP:
        return ident & 0xff00ffff | SWAP[ident >> 16 & 0xff] << 16
    return ident


def fix_ident(buf, at):
    struct.pack_into('<I', buf, at, swapped(struct.unpack_from('<I', buf, at)[0]))


def fix_value(buf, at):
    """A Res_value at `at`: size u16, res0 u8, dataType u8, data u32."""
    if buf[at + 3] in REFERENCE_TYPES:
        fix_ident(buf, at + 4)


def fix_type_chunk(buf, at):
    header_size, = struct.unpack_from('<H', buf, at + 2)
    type_id = buf[at + 8]
    buf[at + 8] = SWAP.get(type_id, type_id)
    count, entries_start = struct.unpack_from('<II', buf, at + 12)
    for i in range(count):
        offset, = struct.unpack_from('<I', buf, at + header_size + 4 * i)
        if offset == 0xffffffff:
            continue
        entry = at + entries_start + offset
        size, flags = struct.unpack_from('<HH', buf, entry)
        if flags & 0x0001:  # a bag: parent, count, then (name, value) maps
            fix_ident(buf, entry + 8)
            maps, = struct.unpack_from('<I', buf, entry + 12)
            for m in range(maps):
                item = entry + size + 12 * m
                fix_ident(buf, item)
                fix_value(buf, item + 4)
        else:
            fix_value(buf, entry + size)


def fix_package(buf, at, end):
    header_size, = struct.unpack_from('<H', buf, at + 2)
    type_strings, = struct.unpack_from('<I', buf, at + 268)
    pool = at + type_strings  # swap the names of the two types in the type string pool
    pool_header, = struct.unpack_from('<H', buf, pool + 2)
    a, b = (pool + pool_header + 4 * (t - 1) for t in sorted(SWAP))
    first, second = struct.unpack_from('<I', buf, a)[0], struct.unpack_from('<I', buf, b)[0]
    struct.pack_into('<I', buf, a, second)
    struct.pack_into('<I', buf, b, first)
    chunk = at + header_size
    while chunk < end:
        kind, _, size = struct.unpack_from('<HHI', buf, chunk)
        if kind == 0x0202:  # type spec
            buf[chunk + 8] = SWAP.get(buf[chunk + 8], buf[chunk + 8])
        elif kind == 0x0201:
            fix_type_chunk(buf, chunk)
        chunk += size


def fix_table(data):
    buf = bytearray(data)
    _, header_size, size = struct.unpack_from('<HHI', buf, 0)
    chunk = header_size
    while chunk < size:
        kind, _, length = struct.unpack_from('<HHI', buf, chunk)
        if kind == 0x0200:
            package_id, = struct.unpack_from('<I', buf, chunk + 8)
            if package_id == PACKAGE:
                fix_package(buf, chunk, chunk + length)
        chunk += length
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    _, header_size, size = struct.unpack_from('<HHI', buf, 0)
    chunk = header_size
    while chunk < size:
        kind, node_header, length = struct.unpack_from('<HHI', buf, chunk)
        if kind == 0x0180:  # resource map: the attribute ids
            for at in range(chunk + node_header, chunk + length, 4):
                fix_ident(buf, at)
        elif kind == 0x0102:  # start element and its attributes
            ext = chunk + node_header
            start, attr_size, count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(count):
                fix_value(buf, ext + start + attr_size * i + 12)
        elif kind == 0x0104:  # CDATA
            fix_value(buf, chunk + node_header + 4)
        chunk += length
    return bytes(buf)


def fix_package_file(path):
    with zipfile.ZipFile(path) as src:
        items = [(info, src.read(info)) for info in src.infolist()]
    with zipfile.ZipFile(path + '.tmp', 'w') as out:
        for info, data in items:
            if info.filename == 'resources.arsc':
                data = fix_table(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = fix_xml(data)
            out.writestr(info, data)
    os.replace(path + '.tmp', path)


def fix_r_java(folder):
    literal = re.compile(r'0x%02x(0[14])([0-9a-f]{4})\b' % PACKAGE)
    for root, _, files in os.walk(folder):
        for name in files:
            if name == 'R.java':
                path = os.path.join(root, name)
                with open(path, encoding='utf-8') as h:
                    text = h.read()
                text = literal.sub(lambda m: '0x%02x%02x%s' % (PACKAGE, SWAP[int(m.group(1), 16)], m.group(2)), text)
                with open(path, 'w', encoding='utf-8') as h:
                    h.write(text)


fix_package_file(sys.argv[1])
fix_r_java(sys.argv[2])
