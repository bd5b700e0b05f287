/*
 * Holds fixed data only: 294 int positions (INDEX_1 to INDEX_294) and 140 int arrays of ids
 * (STYLEABLE_1 to STYLEABLE_140), with no methods, and nothing in the class writes to a field once
 * it is set. A caller takes one array and one position and reads the slot at that position. The
 * same position can also pick a slot from anything laid out in the same order as that array.
 * Nothing here ties a position to an array, so the caller picks each pairing and must keep the
 * position below that array's length. Because nothing here changes the arrays after they are
 * built, callers need no particular order of use.
 */
package app.resources;

/** Styleable attribute id arrays and the indices of attributes within them. */
public final class AttrIds {
    /**
     * Each INDEX_ value is a zero-based slot number, so INDEX_1 = 3 picks the fourth entry. Each
     * is a static final int set from a literal, which makes it a constant variable. javac copies
     * the number into every class that reads it, so a changed value here reaches a caller only
     * once that caller is compiled again.
     */
    public static final int INDEX_1 = 3;
    /**
     * A position can only be used with an array longer than it. INDEX_2 = 4 fits STYLEABLE_5,
     * which has six entries in slots 0 to 5. Read against STYLEABLE_6, which has two entries, it
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_2 = 4;
    public static final int INDEX_3 = 11;
    /**
     * At 34, this needs an array of at least 35 entries. STYLEABLE_1 has 29 entries, slots 0 to
     * 28, so it is too short. STYLEABLE_19, with well over a hundred entries, is long enough.
     */
    public static final int INDEX_4 = 34; // 0x22
    /**
     * Distinct constants can hold the same value: INDEX_5 and INDEX_2 are both 4. Java rejects two
     * case labels with one value in a single switch, so these two could not both label cases
     * there. Equal numbers also say nothing about which array each one is read against.
     */
    public static final int INDEX_5 = 4;
    public static final int INDEX_6 = 5;
    public static final int INDEX_7 = 12;
    public static final int INDEX_8 = 35; // 0x23
    public static final int INDEX_9 = 5;
    public static final int INDEX_10 = 6;
    /**
     * A zero picks the first entry. That entry exists in any non-empty array, but not in
     * STYLEABLE_4 or STYLEABLE_14, which are both empty.
     */
    public static final int INDEX_11 = 0;
    public static final int INDEX_12 = 13;
    public static final int INDEX_13 = 0;
    /**
     * Read top to bottom, the values form several interleaved ascending runs rather than one
     * sorted order. For example, 34, 35 and 36 sit at INDEX_4, INDEX_8 and INDEX_14, while 3, 4, 5
     * and 6 sit at INDEX_1, INDEX_5, INDEX_9 and INDEX_15. Adding or removing a constant never
     * renumbers the others, since each keeps the literal it is given.
     */
    public static final int INDEX_14 = 36; // 0x24
    public static final int INDEX_15 = 6;
    public static final int INDEX_16 = 7;
    public static final int INDEX_17 = 1;
    public static final int INDEX_18 = 1;
    public static final int INDEX_19 = 37; // 0x25
    public static final int INDEX_20 = 7;
    public static final int INDEX_21 = 8;
    public static final int INDEX_22 = 2;
    public static final int INDEX_23 = 2;
    public static final int INDEX_24 = 38; // 0x26
    public static final int INDEX_25 = 0;
    public static final int INDEX_26 = 8;
    public static final int INDEX_27 = 9;
    public static final int INDEX_28 = 3;
    public static final int INDEX_29 = 3;
    public static final int INDEX_30 = 39; // 0x27
    /**
     * The run that starts with INDEX_25 = 0 climbs by one every few lines: 1 here, 2 at INDEX_36,
     * 3 at INDEX_42, and on to 11 at INDEX_90. A value in this run is only meaningful against an
     * array with more entries than that value.
     */
    public static final int INDEX_31 = 1;
    public static final int INDEX_32 = 9;
    public static final int INDEX_33 = 10;
    public static final int INDEX_34 = 4;
    public static final int INDEX_35 = 40; // 0x28
    public static final int INDEX_36 = 2;
    public static final int INDEX_37 = 10;
    public static final int INDEX_38 = 11;
    public static final int INDEX_39 = 0;
    public static final int INDEX_40 = 5;
    public static final int INDEX_41 = 41; // 0x29
    public static final int INDEX_42 = 3;
    public static final int INDEX_43 = 11;
    public static final int INDEX_44 = 12;
    public static final int INDEX_45 = 1;
    public static final int INDEX_46 = 6;
    public static final int INDEX_47 = 42; // 0x2a
    public static final int INDEX_48 = 4;
    public static final int INDEX_49 = 12;
    public static final int INDEX_50 = 13;
    public static final int INDEX_51 = 7;
    public static final int INDEX_52 = 43; // 0x2b
    public static final int INDEX_53 = 5;
    public static final int INDEX_54 = 13;
    public static final int INDEX_55 = 0;
    public static final int INDEX_56 = 14;
    public static final int INDEX_57 = 0;
    public static final int INDEX_58 = 8;
    public static final int INDEX_59 = 44; // 0x2c
    public static final int INDEX_60 = 6;
    public static final int INDEX_61 = 14;
    public static final int INDEX_62 = 1;
    public static final int INDEX_63 = 15;
    public static final int INDEX_64 = 1;
    public static final int INDEX_65 = 0;
    public static final int INDEX_66 = 9;
    public static final int INDEX_67 = 45; // 0x2d
    public static final int INDEX_68 = 7;
    public static final int INDEX_69 = 15;
    public static final int INDEX_70 = 16;
    public static final int INDEX_71 = 10;
    public static final int INDEX_72 = 46; // 0x2e
    public static final int INDEX_73 = 8;
    public static final int INDEX_74 = 16;
    /**
     * This run jumps from 16 at INDEX_70 to 19 here. The values in between are held by other
     * constants, such as INDEX_79 = 17 and INDEX_86 = 18, which belong to a different interleaved
     * run.
     */
    public static final int INDEX_75 = 19;
    public static final int INDEX_76 = 12;
    public static final int INDEX_77 = 47; // 0x2f
    public static final int INDEX_78 = 9;
    public static final int INDEX_79 = 17;
    public static final int INDEX_80 = 0;
    public static final int INDEX_81 = 20;
    public static final int INDEX_82 = 0;
    public static final int INDEX_83 = 14;
    public static final int INDEX_84 = 48; // 0x30
    public static final int INDEX_85 = 10;
    public static final int INDEX_86 = 18;
    public static final int INDEX_87 = 21;
    public static final int INDEX_88 = 1;
    public static final int INDEX_89 = 49; // 0x31
    public static final int INDEX_90 = 11;
    public static final int INDEX_91 = 19;
    public static final int INDEX_92 = 2;
    public static final int INDEX_93 = 0;
    public static final int INDEX_94 = 50; // 0x32
    public static final int INDEX_95 = 20;
    /**
     * INDEX_93, INDEX_96 and INDEX_97 are all 0. Each one reads the first entry of whatever array
     * it is paired with, so each is valid only against a non-empty array.
     */
    public static final int INDEX_96 = 0;
    public static final int INDEX_97 = 0;
    public static final int INDEX_98 = 51; // 0x33
    public static final int INDEX_99 = 21;
    public static final int INDEX_100 = 1;
    public static final int INDEX_101 = 0;
    public static final int INDEX_102 = 0;
    public static final int INDEX_103 = 52; // 0x34
    public static final int INDEX_104 = 22;
    public static final int INDEX_105 = 0;
    public static final int INDEX_106 = 2;
    public static final int INDEX_107 = 1;
    public static final int INDEX_108 = 1;
    public static final int INDEX_109 = 53; // 0x35
    public static final int INDEX_110 = 0;
    public static final int INDEX_111 = 23;
    public static final int INDEX_112 = 1;
    public static final int INDEX_113 = 2;
    public static final int INDEX_114 = 0;
    public static final int INDEX_115 = 2;
    public static final int INDEX_116 = 54; // 0x36
    public static final int INDEX_117 = 1;
    public static final int INDEX_118 = 24;
    public static final int INDEX_119 = 2;
    public static final int INDEX_120 = 1;
    public static final int INDEX_121 = 1;
    public static final int INDEX_122 = 3;
    public static final int INDEX_123 = 55; // 0x37
    public static final int INDEX_124 = 25;
    public static final int INDEX_125 = 2;
    public static final int INDEX_126 = 0;
    public static final int INDEX_127 = 2;
    public static final int INDEX_128 = 4;
    public static final int INDEX_129 = 56; // 0x38
    public static final int INDEX_130 = 0;
    public static final int INDEX_131 = 26;
    public static final int INDEX_132 = 3;
    public static final int INDEX_133 = 1;
    public static final int INDEX_134 = 3;
    public static final int INDEX_135 = 5;
    /**
     * The run of larger values steps from 56 at INDEX_129 to 59 here. No constant in the class
     * holds 57 or 58, so slots at those positions have no named constant.
     */
    public static final int INDEX_136 = 59; // 0x3b
    public static final int INDEX_137 = 1;
    public static final int INDEX_138 = 27;
    public static final int INDEX_139 = 4;
    public static final int INDEX_140 = 4;
    public static final int INDEX_141 = 6;
    public static final int INDEX_142 = 60; // 0x3c
    public static final int INDEX_143 = 2;
    public static final int INDEX_144 = 28;
    public static final int INDEX_145 = 6;
    public static final int INDEX_146 = 5;
    public static final int INDEX_147 = 7;
    public static final int INDEX_148 = 61; // 0x3d
    public static final int INDEX_149 = 3;
    public static final int INDEX_150 = 29;
    public static final int INDEX_151 = 7;
    public static final int INDEX_152 = 6;
    public static final int INDEX_153 = 8;
    public static final int INDEX_154 = 62; // 0x3e
    public static final int INDEX_155 = 4;
    public static final int INDEX_156 = 30;
    public static final int INDEX_157 = 8;
    public static final int INDEX_158 = 7;
    public static final int INDEX_159 = 9;
    public static final int INDEX_160 = 63; // 0x3f
    public static final int INDEX_161 = 5;
    public static final int INDEX_162 = 31;
    public static final int INDEX_163 = 9;
    public static final int INDEX_164 = 8;
    public static final int INDEX_165 = 10;
    public static final int INDEX_166 = 64; // 0x40
    public static final int INDEX_167 = 6;
    public static final int INDEX_168 = 32;
    public static final int INDEX_169 = 9;
    public static final int INDEX_170 = 11;
    public static final int INDEX_171 = 65; // 0x41
    public static final int INDEX_172 = 7;
    public static final int INDEX_173 = 33;
    public static final int INDEX_174 = 0;
    public static final int INDEX_175 = 12;
    /**
     * At 66, this is the largest value in the class. An array read with INDEX_176 needs at least
     * 67 entries, or the read throws ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_176 = 66; // 0x42
    public static final int INDEX_177 = 8;
    /**
     * The values from 34 upward start again here, continuing at INDEX_182, INDEX_187 and
     * INDEX_192, then 39 at INDEX_198 with 38 passed over. Two constants with the same number,
     * such as INDEX_4 and INDEX_178, can therefore be meant for different arrays. Neither should
     * stand in for the other without checking which array each is read against.
     */
    public static final int INDEX_178 = 34; // 0x22
    public static final int INDEX_179 = 1;
    public static final int INDEX_180 = 13;
    public static final int INDEX_181 = 9;
    public static final int INDEX_182 = 35; // 0x23
    public static final int INDEX_183 = 2;
    public static final int INDEX_184 = 14;
    public static final int INDEX_185 = 0;
    public static final int INDEX_186 = 10;
    public static final int INDEX_187 = 36; // 0x24
    public static final int INDEX_188 = 3;
    public static final int INDEX_189 = 15;
    public static final int INDEX_190 = 1;
    public static final int INDEX_191 = 11;
    public static final int INDEX_192 = 37; // 0x25
    public static final int INDEX_193 = 4;
    public static final int INDEX_194 = 0;
    public static final int INDEX_195 = 16;
    public static final int INDEX_196 = 2;
    public static final int INDEX_197 = 12;
    public static final int INDEX_198 = 39; // 0x27
    public static final int INDEX_199 = 5;
    public static final int INDEX_200 = 0;
    public static final int INDEX_201 = 1;
    public static final int INDEX_202 = 17;
    public static final int INDEX_203 = 13;
    public static final int INDEX_204 = 40; // 0x28
    public static final int INDEX_205 = 6;
    public static final int INDEX_206 = 1;
    public static final int INDEX_207 = 2;
    public static final int INDEX_208 = 18;
    public static final int INDEX_209 = 0;
    public static final int INDEX_210 = 14;
    public static final int INDEX_211 = 41; // 0x29
    public static final int INDEX_212 = 7;
    public static final int INDEX_213 = 2;
    public static final int INDEX_214 = 3;
    public static final int INDEX_215 = 19;
    public static final int INDEX_216 = 1;
    public static final int INDEX_217 = 15;
    public static final int INDEX_218 = 8;
    public static final int INDEX_219 = 3;
    public static final int INDEX_220 = 4;
    public static final int INDEX_221 = 20;
    public static final int INDEX_222 = 2;
    public static final int INDEX_223 = 16;
    public static final int INDEX_224 = 9;
    public static final int INDEX_225 = 4;
    public static final int INDEX_226 = 5;
    public static final int INDEX_227 = 21;
    public static final int INDEX_228 = 3;
    public static final int INDEX_229 = 17;
    public static final int INDEX_230 = 6;
    public static final int INDEX_231 = 22;
    public static final int INDEX_232 = 4;
    public static final int INDEX_233 = 18;
    /**
     * INDEX_234, INDEX_235 and INDEX_236 are three zeros in a row. Like the other zeros, each
     * throws ArrayIndexOutOfBoundsException if read against STYLEABLE_4 or STYLEABLE_14.
     */
    public static final int INDEX_234 = 0;
    public static final int INDEX_235 = 0;
    public static final int INDEX_236 = 0;
    public static final int INDEX_237 = 7;
    public static final int INDEX_238 = 23;
    public static final int INDEX_239 = 5;
    public static final int INDEX_240 = 19;
    public static final int INDEX_241 = 1;
    public static final int INDEX_242 = 1;
    public static final int INDEX_243 = 0;
    public static final int INDEX_244 = 1;
    public static final int INDEX_245 = 8;
    public static final int INDEX_246 = 24;
    public static final int INDEX_247 = 6;
    public static final int INDEX_248 = 20;
    public static final int INDEX_249 = 2;
    public static final int INDEX_250 = 1;
    public static final int INDEX_251 = 2;
    public static final int INDEX_252 = 9;
    public static final int INDEX_253 = 25;
    public static final int INDEX_254 = 7;
    public static final int INDEX_255 = 0;
    public static final int INDEX_256 = 3;
    public static final int INDEX_257 = 2;
    public static final int INDEX_258 = 3;
    public static final int INDEX_259 = 26;
    public static final int INDEX_260 = 1;
    public static final int INDEX_261 = 4;
    public static final int INDEX_262 = 3;
    public static final int INDEX_263 = 4;
    public static final int INDEX_264 = 27;
    public static final int INDEX_265 = 2;
    public static final int INDEX_266 = 5;
    public static final int INDEX_267 = 4;
    public static final int INDEX_268 = 5;
    public static final int INDEX_269 = 28;
    public static final int INDEX_270 = 0;
    public static final int INDEX_271 = 6;
    public static final int INDEX_272 = 6;
    public static final int INDEX_273 = 29;
    public static final int INDEX_274 = 1;
    public static final int INDEX_275 = 0;
    public static final int INDEX_276 = 7;
    public static final int INDEX_277 = 7;
    public static final int INDEX_278 = 30;
    public static final int INDEX_279 = 2;
    public static final int INDEX_280 = 0;
    public static final int INDEX_281 = 1;
    public static final int INDEX_282 = 8;
    public static final int INDEX_283 = 8;
    public static final int INDEX_284 = 31;
    public static final int INDEX_285 = 1;
    public static final int INDEX_286 = 2;
    public static final int INDEX_287 = 9;
    public static final int INDEX_288 = 9;
    public static final int INDEX_289 = 32;
    public static final int INDEX_290 = 2;
    public static final int INDEX_291 = 3;
    public static final int INDEX_292 = 10;
    public static final int INDEX_293 = 10;
    /**
     * INDEX_294 = 33 ends the run 26, 27, 28 through 33, which starts at INDEX_259 and steps up
     * every few lines. An array read with it needs at least 34 entries, which rules out
     * STYLEABLE_1 with its 29.
     */
    public static final int INDEX_294 = 33;
    /**
     * The arrays are not constant variables, so the class's static initializer builds them. It
     * runs once when the class is first initialized, for example on the first read of any
     * STYLEABLE_ field; reading only INDEX_ constants does not run it. STYLEABLE_1 holds 29 ids in
     * ascending order in slots 0 to 28; for example, 2130903477 is its slot 12.
     */
    public static final int[] STYLEABLE_1 = {2130903118, 2130903127, 2130903128, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903413, 2130903440, 2130903441, 2130903477, 2130903609, 2130903617, 2130903625, 2130903626, 2130903633, 2130903652, 2130903693, 2130903839, 2130903976, 2130904036, 2130904045, 2130904046, 2130904209, 2130904213, 2130904343, 2130904357};
    /**
     * With one entry, 0 is its only valid slot. The same value, 16842931, is also slot 0 of
     * STYLEABLE_43, STYLEABLE_68 and STYLEABLE_101.
     */
    public static final int[] STYLEABLE_2 = {16842931};
    public static final int[] STYLEABLE_3 = {16843071};
    /**
     * Empty, with length 0: a loop over it runs no times, and reading any slot, even 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_4 = {};
    /**
     * Its first two values, 2130903118 and 2130903127 in slots 0 and 1, match STYLEABLE_1. Its
     * third, 2130903297, differs from STYLEABLE_1's 2130903128, so from slot 2 on the two arrays
     * hold different ids at the same position.
     */
    public static final int[] STYLEABLE_5 = {2130903118, 2130903127, 2130903297, 2130903609, 2130904213, 2130904357};
    public static final int[] STYLEABLE_6 = {2130903505, 2130903662};
    public static final int[] STYLEABLE_7 = {16842994, 2130903189, 2130903193, 2130903826, 2130903827, 2130903971, 2130904148, 2130904154};
    /**
     * STYLEABLE_121 holds the same six values in the same order. They are still two separate array
     * objects: == between them is false, Arrays.equals is true, and a write to an element of one
     * does not show in the other.
     */
    public static final int[] STYLEABLE_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its second value, 16843161, is the only value of STYLEABLE_122 and the first value of
     * STYLEABLE_10. That id is therefore slot 1 here but slot 0 in those two arrays.
     */
    public static final int[] STYLEABLE_9 = {16842960, 16843161};
    public static final int[] STYLEABLE_10 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] STYLEABLE_11 = {16842964, 16843919, 16844096, 2130903477, 2130903509, 2130903816, 2130903817, 2130904199};
    public static final int[] STYLEABLE_12 = {2130904190, 2130904191, 2130904195, 2130904196};
    public static final int[] STYLEABLE_13 = {2130903809, 2130903810, 2130903811};
    /**
     * Empty like STYLEABLE_4. Arrays.equals reports the two as equal, yet each initializer creates
     * its own array, so == between them is false.
     */
    public static final int[] STYLEABLE_14 = {};
    public static final int[] STYLEABLE_15 = {16843033, 2130904179, 2130904341, 2130904342};
    public static final int[] STYLEABLE_16 = {16843074, 2130904337, 2130904338, 2130904339};
    public static final int[] STYLEABLE_17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] STYLEABLE_18 = {16842804, 2130903111, 2130903112, 2130903113, 2130903114, 2130903115, 2130903458, 2130903459, 2130903460, 2130903461, 2130903463, 2130903464, 2130903465, 2130903466, 2130903481, 2130903543, 2130903582, 2130903593, 2130903724, 2130903819, 2130904255, 2130904311};
    /**
     * The largest array here, with its values in ascending order: the two small values 16842839
     * and 16842926 come first, then the larger ones. Arrays.binarySearch gives correct results on
     * it only while that order holds, so a new value has to go in its sorted place rather than at
     * the end.
     */
    public static final int[] STYLEABLE_19 = {16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903075, 2130903081, 2130903085, 2130903086, 2130903087, 2130903088, 2130903110, 2130903157, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903195, 2130903196, 2130903236, 2130903247, 2130903313, 2130903314, 2130903315, 2130903317, 2130903318, 2130903319, 2130903321, 2130903340, 2130903342, 2130903353, 2130903384, 2130903436, 2130903437, 2130903438, 2130903446, 2130903451, 2130903470, 2130903471, 2130903474, 2130903475, 2130903476, 2130903625, 2130903646, 2130903822, 2130903823, 2130903824, 2130903825, 2130903828, 2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903834, 2130903835, 2130903836, 2130904007, 2130904008, 2130904009, 2130904035, 2130904037, 2130904054, 2130904056, 2130904057, 2130904058, 2130904090, 2130904094, 2130904095, 2130904096, 2130904167, 2130904168, 2130904220, 2130904278, 2130904280, 2130904281, 2130904282, 2130904284, 2130904285, 2130904286, 2130904287, 2130904299, 2130904300, 2130904360, 2130904361, 2130904363, 2130904364, 2130904411, 2130904425, 2130904426, 2130904427, 2130904428, 2130904429, 2130904430, 2130904431, 2130904432, 2130904433, 2130904434};
    public static final int[] STYLEABLE_20 = {2130903119, 2130903131, 2130903132, 2130903134, 2130903135, 2130903136, 2130903628, 2130903629, 2130903895, 2130903987, 2130904409, 2130904410};
    public static final int[] STYLEABLE_21 = {16843065, 2130903614, 2130903653, 2130903914, 2130904134, 2130904136, 2130904374, 2130904377, 2130904382};
    public static final int[] STYLEABLE_22 = {2130903129, 2130903477, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903618, 2130903906, 2130903975, 2130904000, 2130904002, 2130904003, 2130904068};
    public static final int[] STYLEABLE_23 = {16843072, 2130903687};
    /**
     * 2130903129 is slot 3 here, because three smaller values come before it. The same id is slot
     * 0 of STYLEABLE_22, so one position cannot serve for both arrays.
     */
    public static final int[] STYLEABLE_24 = {16843039, 16843040, 16843840, 2130903129, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903149, 2130903150, 2130903151, 2130903600, 2130903846, 2130903847, 2130903848, 2130904000, 2130904002, 2130904003, 2130904006, 2130904102, 2130904110};
    public static final int[] STYLEABLE_25 = {2130903091};
    public static final int[] STYLEABLE_26 = {2130904053, 2130904133};
    /**
     * 16843071 is also the only entry of STYLEABLE_3, and 16843072 is slot 0 of STYLEABLE_23. Here
     * they are slots 0 and 1.
     */
    public static final int[] STYLEABLE_27 = {16843071, 16843072, 2130903213, 2130903214, 2130903215, 2130903217, 2130903218, 2130903219, 2130903375, 2130903376, 2130903378, 2130903379, 2130903381};
    public static final int[] STYLEABLE_28 = {16843016, 2130903233, 2130903234, 2130903235};
    public static final int[] STYLEABLE_29 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903239, 2130903240, 2130903244, 2130903245, 2130903251, 2130903252, 2130903253, 2130903255, 2130903256, 2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903266, 2130903267, 2130903268, 2130903270, 2130903290, 2130903291, 2130903292, 2130903293, 2130903294, 2130903295, 2130903296, 2130903491, 2130903616, 2130903634, 2130903638, 2130904074, 2130904102, 2130904110, 2130904144, 2130904301, 2130904316};
    public static final int[] STYLEABLE_30 = {2130903238, 2130903262, 2130903263, 2130903264, 2130904097, 2130904155, 2130904156};
    public static final int[] STYLEABLE_31 = {2130903654, 2130903656, 2130903657};
    public static final int[] STYLEABLE_32 = {2130903286, 2130903289};
    public static final int[] STYLEABLE_33 = {2130903287, 2130903878, 2130904098};
    public static final int[] STYLEABLE_34 = {2130903304, 2130903305, 2130903306, 2130903382, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903526, 2130903595, 2130903901, 2130904084, 2130904086, 2130904200, 2130904343, 2130904345, 2130904346, 2130904353, 2130904356, 2130904359};
    public static final int[] STYLEABLE_35 = {2130903739, 2130903740};
    /**
     * 16843173 is slot 0 here and in STYLEABLE_58, but slot 2 of STYLEABLE_98, where two smaller
     * values come before it.
     */
    public static final int[] STYLEABLE_36 = {16843173, 16843551, 16844359, 2130903092, 2130903720};
    public static final int[] STYLEABLE_37 = {16843015, 2130903184, 2130903198, 2130903199};
    /**
     * STYLEABLE_38, STYLEABLE_39 and STYLEABLE_41 share long stretches of values but differ in
     * their leading entries, so one id lands at different slots. For example, 2130903138 is slot
     * 29 here, slot 25 in STYLEABLE_39 and slot 31 in STYLEABLE_41. A position that is right for
     * one of these arrays is therefore wrong for the others.
     */
    public static final int[] STYLEABLE_38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903097, 2130903098, 2130903138, 2130903139, 2130903140, 2130903232, 2130903364, 2130903365, 2130903457, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903604, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903788, 2130903789, 2130903793, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903802, 2130903813, 2130903965, 2130903966, 2130904015, 2130904022, 2130904028, 2130904048, 2130904049, 2130904050, 2130904385, 2130904387, 2130904389, 2130904416};
    public static final int[] STYLEABLE_39 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903138, 2130903139, 2130903140, 2130903232, 2130903274, 2130903275, 2130903276, 2130903277, 2130903278, 2130903361, 2130903364, 2130903365, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903604, 2130903732, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903788, 2130903789, 2130903793, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903802, 2130903807, 2130903813};
    public static final int[] STYLEABLE_40 = {2130903367, 2130904027};
    /**
     * It holds 16843189 and 16843190 at slots 13 and 14, two values STYLEABLE_38 lacks, which
     * pushes every later shared value two slots further on. For example, 16843551 is slot 13 in
     * STYLEABLE_38 and slot 15 here.
     */
    public static final int[] STYLEABLE_41 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903097, 2130903098, 2130903138, 2130903139, 2130903140, 2130903232, 2130903360, 2130903364, 2130903365, 2130903430, 2130903457, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903604, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903783, 2130903784, 2130903785, 2130903786, 2130903788, 2130903789, 2130903793, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903802, 2130903813, 2130903965, 2130903966, 2130904015, 2130904022, 2130904028, 2130904050, 2130904387, 2130904389};
    public static final int[] STYLEABLE_42 = {2130903719, 2130904198};
    public static final int[] STYLEABLE_43 = {16842931, 2130903736, 2130903737, 2130903738, 2130903787, 2130903800, 2130903801};
    public static final int[] STYLEABLE_44 = {2130903107, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903414, 2130903415, 2130903416, 2130903911};
    public static final int[] STYLEABLE_45 = {2130903105, 2130903106, 2130903137, 2130903312, 2130903462, 2130903599, 2130904166, 2130904322};
    /**
     * Its one entry, 2130903477, is also slot 1 of STYLEABLE_47 and slot 12 of STYLEABLE_1.
     */
    public static final int[] STYLEABLE_46 = {2130903477};
    /**
     * Sorted ascending, so Arrays.binarySearch(STYLEABLE_47, 2130903477) works. It probes slot 2
     * (2130903520, too high), then slot 0 (2130903303, too low), then slot 1, where it finds the
     * value and returns 1. A missing value such as 2130903304 would go at slot 1, so the search
     * returns -(1) - 1 = -2.
     */
    public static final int[] STYLEABLE_47 = {2130903303, 2130903477, 2130903520, 2130903616, 2130904144, 2130904149};
    public static final int[] STYLEABLE_48 = {2130903141, 2130903142};
    public static final int[] STYLEABLE_49 = {16842766, 2130903129, 2130903130, 2130903156, 2130903477, 2130903491, 2130903534, 2130903535, 2130903616, 2130903632, 2130903898, 2130904042, 2130904074, 2130904102, 2130904110, 2130904144, 2130904405};
    /**
     * Its one value, 2130903141, is also slot 0 of STYLEABLE_48, which adds 2130903142 as slot 1.
     */
    public static final int[] STYLEABLE_50 = {2130903141};
    public static final int[] STYLEABLE_51 = {2130903704, 2130903820};
    public static final int[] STYLEABLE_52 = {2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590};
    public static final int[] STYLEABLE_53 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903581, 2130903591, 2130903593, 2130903594, 2130904394};
    public static final int[] STYLEABLE_54 = {16843017, 16843264, 2130903596};
    /**
     * STYLEABLE_56 is this array without its middle value 16842960. So 16842961 is slot 2 here and
     * slot 1 there.
     */
    public static final int[] STYLEABLE_55 = {16842755, 16842960, 16842961};
    public static final int[] STYLEABLE_56 = {16842755, 16842961};
    public static final int[] STYLEABLE_57 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_58 = {16843173, 16844052};
    public static final int[] STYLEABLE_59 = {2130903094, 2130903152, 2130903177, 2130903383, 2130903404, 2130903647, 2130903648, 2130903649, 2130903650, 2130903998, 2130904076, 2130904077, 2130904081, 2130904418};
    public static final int[] STYLEABLE_60 = {2130903846, 2130903847, 2130903848, 2130904000, 2130904002, 2130904003, 2130904006};
    public static final int[] STYLEABLE_61 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903406, 2130903598, 2130903965, 2130903967, 2130904385, 2130904387, 2130904389};
    /**
     * Slots 0 to 15 match STYLEABLE_64 exactly. After that, STYLEABLE_64 puts 2130904419 at slot
     * 16 and lacks 2130904424, so 2130904420 is slot 16 here but slot 17 there.
     */
    public static final int[] STYLEABLE_62 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903406, 2130903598, 2130903965, 2130903967, 2130904387, 2130904389, 2130904420, 2130904421, 2130904422, 2130904423, 2130904424};
    public static final int[] STYLEABLE_63 = {2130903406, 2130903457, 2130903598, 2130903716, 2130903967, 2130904015, 2130904017, 2130904018, 2130904019, 2130904020, 2130904158, 2130904387};
    public static final int[] STYLEABLE_64 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903406, 2130903598, 2130903965, 2130903967, 2130904387, 2130904389, 2130904419, 2130904420, 2130904421, 2130904422, 2130904423};
    public static final int[] STYLEABLE_65 = {2130903598, 2130903967, 2130903968, 2130903969, 2130903990, 2130903992, 2130903993, 2130904391, 2130904392, 2130904393, 2130904413, 2130904414, 2130904415};
    public static final int[] STYLEABLE_66 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903138, 2130903139, 2130903140, 2130903232, 2130903364, 2130903365, 2130903604, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903788, 2130903789, 2130903793, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903802, 2130903813, 2130903897, 2130903903, 2130903913, 2130903917};
    public static final int[] STYLEABLE_67 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903441, 2130903449, 2130903904, 2130904141};
    public static final int[] STYLEABLE_68 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_69 = {2130903651, 2130903655};
    public static final int[] STYLEABLE_70 = {16843436, 16843437};
    public static final int[] STYLEABLE_71 = {2130903121, 2130903122, 2130903123, 2130903124};
    public static final int[] STYLEABLE_72 = {2130903850, 2130903851, 2130903852, 2130903853, 2130903854, 2130903855};
    public static final int[] STYLEABLE_73 = {16843296, 16843916, 2130904150, 2130904151, 2130904152, 2130904153};
    public static final int[] STYLEABLE_74 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903129, 2130903130, 2130903391, 2130903477, 2130903633, 2130903635, 2130903636, 2130903637, 2130903639, 2130903640, 2130904074, 2130904102, 2130904110, 2130904201, 2130904202, 2130904358};
    public static final int[] STYLEABLE_75 = {2130903237, 2130904097, 2130904156};
    public static final int[] STYLEABLE_76 = {16843277, 2130903419, 2130903420, 2130903421, 2130903422, 2130903981, 2130904055, 2130904435, 2130904436, 2130904437};
    public static final int[] STYLEABLE_77 = {16843191, 16843192, 16843193, 16843194, 2130903684, 2130903697, 2130903698, 2130903706, 2130903707, 2130903711};
    public static final int[] STYLEABLE_78 = {16843237, 2130903216, 2130903239, 2130903241, 2130903242, 2130903243, 2130903244, 2130904074, 2130904102, 2130904110, 2130904192, 2130904201, 2130904202};
    public static final int[] STYLEABLE_79 = {16843015, 2130903184, 2130903188, 2130903190, 2130903191, 2130903198, 2130903231, 2130903246, 2130903493, 2130903500, 2130904406};
    public static final int[] STYLEABLE_80 = {2130904193, 2130904194};
    public static final int[] STYLEABLE_81 = {2130903442, 2130903447, 2130903448, 2130903450, 2130903725};
    public static final int[] STYLEABLE_82 = {2130903198, 2130904406};
    public static final int[] STYLEABLE_83 = {2130904102, 2130904110};
    public static final int[] STYLEABLE_84 = {2130904325, 2130904326, 2130904327, 2130904378, 2130904379, 2130904380};
    public static final int[] STYLEABLE_85 = {16843958, 16844159, 2130903819};
    public static final int[] STYLEABLE_86 = {16842804, 16844159, 2130903819};
    public static final int[] STYLEABLE_87 = {2130903288, 2130903717};
    public static final int[] STYLEABLE_88 = {2130903840, 2130903842, 2130903975, 2130904210, 2130904344};
    public static final int[] STYLEABLE_89 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Starts with 16842754, a value STYLEABLE_89 does not have. So 16842766 is slot 1 here but
     * slot 0 of STYLEABLE_89, and 16842960 is slot 2 here against slot 1 there.
     */
    public static final int[] STYLEABLE_90 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078, 2130903093, 2130903368, 2130903639, 2130903640, 2130903988, 2130904135, 2130904366};
    public static final int[] STYLEABLE_91 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904041, 2130904203};
    public static final int[] STYLEABLE_92 = {2130903918, 2130903919, 2130903920, 2130903921, 2130903922, 2130903923};
    public static final int[] STYLEABLE_93 = {2130903097, 2130903098, 2130903457, 2130903964, 2130903966, 2130904015, 2130904048, 2130904049, 2130904050, 2130904387};
    public static final int[] STYLEABLE_94 = {2130903991, 2130903994};
    public static final int[] STYLEABLE_95 = {2130903102, 2130903405, 2130903732, 2130903925, 2130903965, 2130904145};
    public static final int[] STYLEABLE_96 = {2130903424, 2130903733};
    public static final int[] STYLEABLE_97 = {2130904252, 2130904253, 2130904254};
    public static final int[] STYLEABLE_98 = {16843093, 16843097, 16843173, 2130903845, 2130904102};
    public static final int[] STYLEABLE_99 = {2130903129, 2130903477, 2130903682, 2130903683, 2130903689, 2130903690, 2130903694, 2130903695, 2130903696, 2130903709, 2130903710, 2130903711, 2130903723, 2130903905};
    public static final int[] STYLEABLE_100 = {2130903607, 2130903692, 2130903907, 2130904000, 2130904006};
    /**
     * Holds 35 entries, slots 0 to 34. Any position from 0 to 34 is in range for it, while 35 or
     * above throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_101 = {16842931, 16842964, 16842973, 16843039, 2130903159, 2130903447, 2130903448, 2130903468, 2130903477, 2130903607, 2130903683, 2130903686, 2130903688, 2130903689, 2130903690, 2130903691, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903708, 2130903711, 2130903712, 2130903905, 2130904102, 2130904110, 2130904204, 2130904205, 2130904206, 2130904207, 2130904367};
    public static final int[] STYLEABLE_102 = {2130903281, 2130904250};
    public static final int[] STYLEABLE_103 = {2130903109, 2130903454, 2130903455, 2130903456, 2130903818, 2130903892, 2130903902, 2130903970, 2130903979, 2130903996, 2130904075, 2130904174, 2130904175, 2130904176, 2130904177, 2130904178, 2130904370, 2130904371, 2130904372};
    public static final int[] STYLEABLE_104 = {16843126, 16843465, 2130903997};
    public static final int[] STYLEABLE_105 = {2130904189};
    public static final int[] STYLEABLE_106 = {16842972, 16843551, 2130903775, 2130903965, 2130904416};
    public static final int[] STYLEABLE_107 = {2130903878};
    public static final int[] STYLEABLE_108 = {2130903915, 2130904408};
    public static final int[] STYLEABLE_109 = {2130903999, 2130904005};
    public static final int[] STYLEABLE_110 = {16842948, 16842987, 16842993, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903734, 2130904071, 2130904163, 2130904180};
    public static final int[] STYLEABLE_111 = {2130903665};
    public static final int[] STYLEABLE_112 = {2130903148};
    public static final int[] STYLEABLE_113 = {16842970, 16843039, 16843296, 16843364, 2130903290, 2130903359, 2130903425, 2130903601, 2130903641, 2130903731, 2130904051, 2130904052, 2130904088, 2130904089, 2130904208, 2130904217, 2130904417};
    public static final int[] STYLEABLE_114 = {2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396};
    public static final int[] STYLEABLE_115 = {2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130904102, 2130904110, 2130904201, 2130904202};
    public static final int[] STYLEABLE_116 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130903605, 2130903606, 2130903721, 2130903722, 2130904323, 2130904324, 2130904328, 2130904329, 2130904330, 2130904334, 2130904335, 2130904336, 2130904340, 2130904374, 2130904375, 2130904376, 2130904381};
    public static final int[] STYLEABLE_117 = {2130904160, 2130904161, 2130904162};
    public static final int[] STYLEABLE_118 = {16843039, 2130903077, 2130903100, 2130903126, 2130903129, 2130903130, 2130903477, 2130903893, 2130904102, 2130904110};
    public static final int[] STYLEABLE_119 = {16842930, 16843126, 16843131, 16843362, 2130904036};
    public static final int[] STYLEABLE_120 = {16842960, 2130903366};
    public static final int[] STYLEABLE_121 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_122 = {16843161};
    public static final int[] STYLEABLE_123 = {2130903426};
    public static final int[] STYLEABLE_124 = {16843044, 16843045, 16843074, 2130904147, 2130904173, 2130904218, 2130904219, 2130904221, 2130904331, 2130904332, 2130904333, 2130904373, 2130904383, 2130904384};
    public static final int[] STYLEABLE_125 = {2130904406};
    public static final int[] STYLEABLE_126 = {16842754, 16842994, 16843087};
    public static final int[] STYLEABLE_127 = {2130904222, 2130904223, 2130904224, 2130904225, 2130904226, 2130904227, 2130904228, 2130904229, 2130904230, 2130904231, 2130904232, 2130904233, 2130904234, 2130904235, 2130904236, 2130904237, 2130904238, 2130904239, 2130904240, 2130904241, 2130904242, 2130904243, 2130904245, 2130904247, 2130904248, 2130904249};
    public static final int[] STYLEABLE_128 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903582, 2130903593, 2130904255, 2130904311};
    public static final int[] STYLEABLE_129 = {2130904306};
    /**
     * Holds exactly 67 entries, slots 0 to 66. That makes 66, the largest INDEX_ value, its last
     * valid slot, and any position of 67 or more is out of range for it.
     */
    public static final int[] STYLEABLE_130 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903483, 2130903484, 2130903485, 2130903486, 2130903487, 2130903488, 2130903495, 2130903496, 2130903497, 2130903498, 2130903499, 2130903501, 2130903502, 2130903510, 2130903610, 2130903611, 2130903612, 2130903613, 2130903620, 2130903622, 2130903623, 2130903624, 2130904010, 2130904011, 2130904012, 2130904013, 2130904014, 2130904024, 2130904025, 2130904026, 2130904038, 2130904039, 2130904040, 2130904102, 2130904110, 2130904184, 2130904185, 2130904186, 2130904187, 2130904188, 2130904214, 2130904215, 2130904216};
    public static final int[] STYLEABLE_131 = {16842804, 2130903489, 2130903490};
    public static final int[] STYLEABLE_132 = {16842927, 16843072, 2130903185, 2130903298, 2130903302, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903839, 2130903841, 2130903894, 2130903905, 2130903973, 2130903974, 2130904036, 2130904209, 2130904211, 2130904212, 2130904343, 2130904347, 2130904348, 2130904349, 2130904350, 2130904351, 2130904352, 2130904354, 2130904355};
    public static final int[] STYLEABLE_133 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903129};
    public static final int[] STYLEABLE_134 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904385};
    public static final int[] STYLEABLE_135 = {16842960, 2130903116, 2130903362, 2130903363, 2130903472, 2130903733, 2130903962, 2130904015, 2130904181, 2130904386, 2130904388};
    public static final int[] STYLEABLE_136 = {2130903366, 2130904064, 2130904065, 2130904066, 2130904067};
    public static final int[] STYLEABLE_137 = {16842752, 16842970, 2130904001, 2130904004, 2130904321};
    public static final int[] STYLEABLE_138 = {16842964, 2130903129, 2130903130};
    /**
     * A single entry, 16842948, which is also slot 0 of STYLEABLE_38, STYLEABLE_39, STYLEABLE_41,
     * STYLEABLE_66 and STYLEABLE_110, and slot 1 of STYLEABLE_67.
     */
    public static final int[] STYLEABLE_139 = {16842948};
    /**
     * Three entries, so only positions 0, 1 and 2 are valid here. Its slot 0 value, 16842960, is
     * also slot 0 of STYLEABLE_120 and slot 1 of STYLEABLE_55.
     */
    public static final int[] STYLEABLE_140 = {16842960, 16842994, 16842995};

}
