/*
 * Holds data only: int constants that name positions, and int arrays of attribute ids, with no
 * methods and no state beyond Java's static field setup. A position constant means something only
 * when paired with the array it indexes, because reading array[constant] gives the id at that
 * slot, and the same id often sits at different slots in different arrays. Every array here lists
 * its ids in strictly rising order with no repeats. That order, and each array's length, is what
 * any position constant depends on.
 */
package app.ui.res;

/**
 * Styleable attribute id sets and the indices of single attributes within them.
 */
public final class AttrIds
{
    /**
     * Each constant is a compile-time int constant, so javac copies its value into every class
     * that reads it. Changing a value takes effect there only after those classes are recompiled.
     * The code gives no link from a constant to an array. Values run from 0 to 62, and the pairing
     * with an array has to come from the code that uses them.
     */
    public static final int constant001 = 1;
    public static final int constant002 = 39;
    public static final int constant003 = 5;
    public static final int constant004 = 14;
    public static final int constant005 = 48;
    public static final int constant006 = 2;
    public static final int constant007 = 40;
    public static final int constant008 = 6;
    public static final int constant009 = 49;
    public static final int constant010 = 3;
    public static final int constant011 = 41;
    public static final int constant012 = 7;
    /**
     * Many constants share a value such as 0 because each indexes its own array. Two constants
     * with the same value do not name the same attribute.
     */
    public static final int constant013 = 0;
    public static final int constant014 = 50;
    public static final int constant015 = 4;
    public static final int constant016 = 8;
    public static final int constant017 = 51;
    public static final int constant018 = 5;
    public static final int constant019 = 0;
    public static final int constant020 = 9;
    public static final int constant021 = 0;
    public static final int constant022 = 52;
    public static final int constant023 = 6;
    public static final int constant024 = 1;
    public static final int constant025 = 0;
    public static final int constant026 = 1;
    public static final int constant027 = 55;
    public static final int constant028 = 7;
    public static final int constant029 = 2;
    public static final int constant030 = 0;
    public static final int constant031 = 2;
    public static final int constant032 = 56;
    public static final int constant033 = 8;
    public static final int constant034 = 3;
    public static final int constant035 = 1;
    public static final int constant036 = 3;
    public static final int constant037 = 57;
    public static final int constant038 = 9;
    public static final int constant039 = 4;
    public static final int constant040 = 2;
    public static final int constant041 = 0;
    public static final int constant042 = 4;
    public static final int constant043 = 58;
    public static final int constant044 = 10;
    public static final int constant045 = 5;
    public static final int constant046 = 3;
    public static final int constant047 = 1;
    public static final int constant048 = 5;
    public static final int constant049 = 59;
    public static final int constant050 = 11;
    public static final int constant051 = 6;
    public static final int constant052 = 4;
    public static final int constant053 = 2;
    public static final int constant054 = 6;
    public static final int constant055 = 60;
    public static final int constant056 = 5;
    public static final int constant057 = 3;
    public static final int constant058 = 7;
    public static final int constant059 = 61;
    public static final int constant060 = 0;
    public static final int constant061 = 6;
    public static final int constant062 = 4;
    public static final int constant063 = 8;
    /**
     * At 62 this is the largest value in the class, so any array it indexes needs at least 63
     * entries. idArray118 has exactly 63 and idArray018 has 127. idArray001 has only 29, and
     * indexing it with 62 would throw ArrayIndexOutOfBoundsException.
     */
    public static final int constant064 = 62;
    public static final int constant065 = 3;
    public static final int constant066 = 0;
    public static final int constant067 = 10;
    public static final int constant068 = 5;
    public static final int constant069 = 9;
    public static final int constant070 = 1;
    public static final int constant071 = 0;
    public static final int constant072 = 11;
    public static final int constant073 = 6;
    public static final int constant074 = 10;
    public static final int constant075 = 0;
    public static final int constant076 = 0;
    public static final int constant077 = 1;
    public static final int constant078 = 7;
    public static final int constant079 = 11;
    public static final int constant080 = 1;
    public static final int constant081 = 1;
    public static final int constant082 = 0;
    public static final int constant083 = 2;
    public static final int constant084 = 0;
    public static final int constant085 = 8;
    public static final int constant086 = 12;
    public static final int constant087 = 2;
    public static final int constant088 = 3;
    public static final int constant089 = 1;
    public static final int constant090 = 3;
    public static final int constant091 = 1;
    public static final int constant092 = 9;
    public static final int constant093 = 13;
    public static final int constant094 = 4;
    public static final int constant095 = 2;
    public static final int constant096 = 4;
    public static final int constant097 = 14;
    public static final int constant098 = 5;
    public static final int constant099 = 5;
    public static final int constant100 = 0;
    public static final int constant101 = 15;
    public static final int constant102 = 6;
    public static final int constant103 = 6;
    public static final int constant104 = 1;
    public static final int constant105 = 16;
    public static final int constant106 = 7;
    public static final int constant107 = 7;
    public static final int constant108 = 17;
    public static final int constant109 = 8;
    public static final int constant110 = 8;
    public static final int constant111 = 0;
    public static final int constant112 = 0;
    public static final int constant113 = 18;
    public static final int constant114 = 9;
    public static final int constant115 = 9;
    public static final int constant116 = 1;
    public static final int constant117 = 1;
    public static final int constant118 = 19;
    public static final int constant119 = 10;
    public static final int constant120 = 10;
    public static final int constant121 = 2;
    public static final int constant122 = 20;
    public static final int constant123 = 11;
    public static final int constant124 = 11;
    public static final int constant125 = 0;
    public static final int constant126 = 3;
    public static final int constant127 = 21;
    public static final int constant128 = 12;
    public static final int constant129 = 12;
    public static final int constant130 = 1;
    public static final int constant131 = 4;
    public static final int constant132 = 22;
    public static final int constant133 = 13;
    public static final int constant134 = 13;
    public static final int constant135 = 2;
    public static final int constant136 = 5;
    public static final int constant137 = 23;
    public static final int constant138 = 14;
    public static final int constant139 = 14;
    public static final int constant140 = 6;
    public static final int constant141 = 24;
    public static final int constant142 = 15;
    public static final int constant143 = 15;
    public static final int constant144 = 0;
    public static final int constant145 = 7;
    public static final int constant146 = 25;
    public static final int constant147 = 16;
    public static final int constant148 = 16;
    public static final int constant149 = 1;
    public static final int constant150 = 26;
    public static final int constant151 = 17;
    public static final int constant152 = 19;
    public static final int constant153 = 2;
    public static final int constant154 = 27;
    public static final int constant155 = 18;
    public static final int constant156 = 20;
    public static final int constant157 = 28;
    public static final int constant158 = 19;
    public static final int constant159 = 0;
    public static final int constant160 = 29;
    public static final int constant161 = 20;
    public static final int constant162 = 1;
    public static final int constant163 = 0;
    public static final int constant164 = 0;
    public static final int constant165 = 30;
    public static final int constant166 = 21;
    public static final int constant167 = 1;
    public static final int constant168 = 31;
    public static final int constant169 = 22;
    public static final int constant170 = 2;
    public static final int constant171 = 32;
    public static final int constant172 = 23;
    public static final int constant173 = 0;
    public static final int constant174 = 33;
    public static final int constant175 = 24;
    public static final int constant176 = 1;
    public static final int constant177 = 34;
    public static final int constant178 = 0;
    public static final int constant179 = 25;
    public static final int constant180 = 0;
    public static final int constant181 = 2;
    public static final int constant182 = 35;
    public static final int constant183 = 1;
    public static final int constant184 = 26;
    public static final int constant185 = 1;
    public static final int constant186 = 3;
    public static final int constant187 = 0;
    public static final int constant188 = 36;
    public static final int constant189 = 27;
    public static final int constant190 = 4;
    public static final int constant191 = 1;
    public static final int constant192 = 37;
    public static final int constant193 = 28;
    public static final int constant194 = 6;
    public static final int constant195 = 2;
    public static final int constant196 = 38;
    public static final int constant197 = 29;
    public static final int constant198 = 7;
    public static final int constant199 = 3;
    public static final int constant200 = 39;
    public static final int constant201 = 30;
    public static final int constant202 = 0;
    public static final int constant203 = 8;
    public static final int constant204 = 4;
    public static final int constant205 = 40;
    public static final int constant206 = 31;
    public static final int constant207 = 1;
    public static final int constant208 = 9;
    public static final int constant209 = 5;
    public static final int constant210 = 41;
    public static final int constant211 = 32;
    public static final int constant212 = 2;
    public static final int constant213 = 6;
    public static final int constant214 = 42;
    public static final int constant215 = 33;
    public static final int constant216 = 0;
    public static final int constant217 = 7;
    public static final int constant218 = 43;
    public static final int constant219 = 34;
    public static final int constant220 = 1;
    public static final int constant221 = 8;
    public static final int constant222 = 44;
    public static final int constant223 = 35;
    public static final int constant224 = 2;
    public static final int constant225 = 9;
    public static final int constant226 = 45;
    public static final int constant227 = 36;
    public static final int constant228 = 3;
    public static final int constant229 = 10;
    public static final int constant230 = 46;
    public static final int constant231 = 0;
    public static final int constant232 = 37;
    public static final int constant233 = 4;
    public static final int constant234 = 0;
    public static final int constant235 = 12;
    public static final int constant236 = 47;
    /**
     * Has 29 entries, so valid positions are 0 to 28. Because the ids are in rising order,
     * java.util.Arrays.binarySearch(idArray001, id) finds a present id's position. Inserting an id
     * in its sorted place moves every later entry up by one, which leaves any position constant
     * past that point pointing at the wrong id. The final modifier fixes only the reference, so
     * all readers share this one array object.
     */
    public static final int[] idArray001 = {2130968645, 2130968652, 2130968653, 2130968800, 2130968801, 2130968802,
            2130968803, 2130968804, 2130968805, 2130968843, 2130968868, 2130968869, 2130968895, 2130968984, 2130968991,
            2130968997, 2130968998, 2130969001, 2130969016, 2130969037, 2130969149, 2130969215, 2130969268, 2130969285,
            2130969286, 2130969372, 2130969375, 2130969472, 2130969482};

    /**
     * Has one entry, so 0 is the only valid position. The same id also opens idArray040 and
     * idArray062, so position 0 selects it in all three.
     */
    public static final int[] idArray002 = {16842931};

    /**
     * Has one entry, and its id also opens idArray025 at position 0. It sits at position 3 of
     * idArray121, so a shared id need not share a position.
     */
    public static final int[] idArray003 = {16843071};

    /**
     * Has length 0, so any index into it throws ArrayIndexOutOfBoundsException and a loop over it
     * runs zero times. Code that only iterates over it or passes it along still works.
     */
    public static final int[] idArray004 = {};

    /**
     * Five of these six ids, all but 2130968762, also appear in idArray001, at other positions.
     * For example, 2130968984 is at position 3 here and at 13 there.
     */
    public static final int[] idArray005 = {2130968645, 2130968652, 2130968762, 2130968984, 2130969375, 2130969482};

    public static final int[] idArray006 = {2130968918, 2130969022};

    /**
     * Has eight entries, positions 0 to 7. Its first id, 16842994, is also at position 1 of
     * idArray114 and of idArray128.
     */
    public static final int[] idArray007 = {16842994, 2130968700, 2130968701, 2130969138, 2130969139, 2130969211,
            2130969335, 2130969337};

    /**
     * Holds the same six ids in the same order as idArray109, but the two are separate array
     * objects. Comparing them with == gives false while java.util.Arrays.equals gives true, and
     * any position valid for one is valid for the other.
     */
    public static final int[] idArray008 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Id 16843161 is at position 1 here but at position 0 in idArray010 and idArray110. This is
     * why a position constant must be read only against the array it was made for.
     */
    public static final int[] idArray009 = {16842960, 16843161};

    public static final int[] idArray010 = {16843161, 16843849, 16843850, 16843851};

    /**
     * Has eight entries and opens with 16842964. That id also opens idArray068, idArray089 and
     * idArray126, so all four agree on position 0 for it and on nothing else by default.
     */
    public static final int[] idArray011 = {16842964, 16843919, 16844096, 2130968895, 2130968919, 2130969126,
            2130969127, 2130969366};

    /**
     * The four ids are not one run, because 2130969362 is skipped. Position 2 holds 2130969363
     * rather than 2130969360 + 2, so positions cannot be computed by offset. The skipped id
     * appears in idArray072.
     */
    public static final int[] idArray012 = {2130969360, 2130969361, 2130969363, 2130969364};

    public static final int[] idArray013 = {2130969124, 2130969125};

    public static final int[] idArray014 = {16843033, 2130969351, 2130969470, 2130969471};

    /**
     * 16843074 is at position 0 here and at position 2 in idArray112.
     */
    public static final int[] idArray015 = {16843074, 2130969466, 2130969467, 2130969468};

    /**
     * Has seven entries. 16842804 at position 0 also opens idArray017, idArray077, idArray119 and
     * idArray121.
     */
    public static final int[] idArray016 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * Has 21 entries, positions 0 to 20. The run breaks after 2130968880 at position 9, which is
     * followed by 2130968882 at position 10, so adding a constant here means counting entries, not
     * subtracting ids.
     */
    public static final int[] idArray017 = {16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643,
            2130968877, 2130968878, 2130968879, 2130968880, 2130968882, 2130968883, 2130968884, 2130968885, 2130968942,
            2130968964, 2130968973, 2130969060, 2130969131, 2130969422, 2130969450};

    /**
     * The largest array here, with 127 entries at positions 0 to 126, so it is long enough for
     * every position constant in the class. 2130968588 and 2130968590 are neighbours at positions
     * 14 and 15, and 2130968589 is absent; that id appears in idArray081. Inserting or removing an
     * entry near the front would shift over a hundred later positions.
     */
    public static final int[] idArray018 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579,
            2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
            2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968612, 2130968617, 2130968618, 2130968619, 2130968620, 2130968638, 2130968676, 2130968693,
            2130968694, 2130968695, 2130968696, 2130968697, 2130968703, 2130968704, 2130968717, 2130968726, 2130968770,
            2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968783, 2130968784, 2130968791,
            2130968815, 2130968859, 2130968864, 2130968865, 2130968870, 2130968872, 2130968887, 2130968888, 2130968891,
            2130968892, 2130968894, 2130968997, 2130969013, 2130969134, 2130969135, 2130969136, 2130969137, 2130969140,
            2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969240,
            2130969241, 2130969242, 2130969267, 2130969269, 2130969290, 2130969292, 2130969293, 2130969294, 2130969311,
            2130969314, 2130969316, 2130969317, 2130969348, 2130969349, 2130969387, 2130969433, 2130969435, 2130969436,
            2130969437, 2130969439, 2130969440, 2130969441, 2130969442, 2130969445, 2130969446, 2130969484, 2130969485,
            2130969486, 2130969487, 2130969517, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533,
            2130969534, 2130969535, 2130969536, 2130969537};

    public static final int[] idArray019 = {2130968646, 2130968656, 2130968658, 2130968999, 2130969182, 2130969221,
            2130969516};

    public static final int[] idArray020 = {16843065, 2130968989, 2130969017, 2130969192, 2130969327, 2130969329,
            2130969494, 2130969497, 2130969499};

    /**
     * Has 11 entries. Its last three ids, at positions 8, 9 and 10, are exactly the contents of
     * idArray054, where they sit at 0, 1 and 2. A position taken from one of these arrays is
     * therefore off by 8 in the other.
     */
    public static final int[] idArray021 = {2130968654, 2130968895, 2130968930, 2130968931, 2130968932, 2130968933,
            2130968934, 2130968992, 2130969234, 2130969236, 2130969237};

    public static final int[] idArray022 = {2130968654, 2130968895, 2130969029, 2130969032, 2130969034, 2130969035,
            2130969038, 2130969050, 2130969051, 2130969052, 2130969059, 2130969189};

    /**
     * Has 13 entries. Positions 11 and 12 hold 2130969320 and 2130969323, the pair that makes up
     * idArray075.
     */
    public static final int[] idArray023 = {16843840, 2130968654, 2130968665, 2130968666, 2130968667, 2130968668,
            2130968669, 2130968671, 2130968672, 2130968673, 2130968979, 2130969320, 2130969323};

    public static final int[] idArray024 = {2130968624};

    /**
     * Has 13 entries. Positions 8 to 12 hold 2130968806, 2130968807, 2130968809, 2130968810 and
     * 2130968812. idArray103 also has 2130968808 and 2130968811 in that run, so the two arrays
     * disagree on positions for the ids they share.
     */
    public static final int[] idArray025 = {16843071, 16843072, 2130968707, 2130968708, 2130968709, 2130968711,
            2130968712, 2130968713, 2130968806, 2130968807, 2130968809, 2130968810, 2130968812};

    /**
     * Has 42 entries, positions 0 to 41. Ids 2130969320 and 2130969323 are at positions 37 and 38.
     */
    public static final int[] idArray026 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968720, 2130968721, 2130968724, 2130968725, 2130968727, 2130968728, 2130968729, 2130968731, 2130968732,
            2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968742, 2130968743, 2130968744, 2130968746,
            2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968908, 2130968990,
            2130969002, 2130969007, 2130969301, 2130969320, 2130969323, 2130969331, 2130969447, 2130969451};

    public static final int[] idArray027 = {2130968719, 2130968738, 2130968739, 2130968740, 2130969318, 2130969338,
            2130969340};

    public static final int[] idArray028 = {2130969018, 2130969020, 2130969021};

    public static final int[] idArray029 = {2130968751, 2130968754};

    /**
     * 2130969174, the only id in idArray095, is at position 1 here.
     */
    public static final int[] idArray030 = {2130968752, 2130969174, 2130969319};

    public static final int[] idArray031 = {2130968766, 2130968767, 2130968813, 2130968921, 2130968922, 2130968923,
            2130968924, 2130968925, 2130968926, 2130968927, 2130969185, 2130969306, 2130969308, 2130969367, 2130969472,
            2130969473, 2130969483};

    public static final int[] idArray032 = {2130969068, 2130969069};

    /**
     * 16843551 is at position 1 here, at 0 in idArray055 and idArray056, and at 13 in idArray035.
     */
    public static final int[] idArray033 = {16843173, 16843551, 2130968625};

    public static final int[] idArray034 = {16843015, 2130968698, 2130968705, 2130968706};

    /**
     * Has 109 entries, positions 0 to 108. idArray038 adds 16843189, 16843190 and 2130968858 and
     * lacks this array's last id, 2130969518. As a result 2130968630 is at position 27 here and at
     * 29 there, so each position constant must stay tied to one of these near-identical arrays.
     */
    public static final int[] idArray035 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968630, 2130968660, 2130968661, 2130968662, 2130968715, 2130968796, 2130968876, 2130968944, 2130968945,
            2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954,
            2130968955, 2130968956, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130969070, 2130969071,
            2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
            2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
            2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
            2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
            2130969108, 2130969109, 2130969110, 2130969111, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
            2130969118, 2130969119, 2130969120, 2130969205, 2130969206, 2130969248, 2130969261, 2130969503, 2130969505,
            2130969518};

    /**
     * Has 90 entries. It shares long runs of ids with idArray035, idArray038 and idArray060 but
     * not their positions. For example, 2130968660 is at position 14 here and at 28 in idArray035.
     */
    public static final int[] idArray036 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968660, 2130968661, 2130968662,
            2130968715, 2130968793, 2130968796, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949,
            2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959,
            2130968960, 2130968961, 2130968962, 2130969062, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074,
            2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083,
            2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092,
            2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
            2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
            2130969111, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
            2130969123};

    public static final int[] idArray037 = {2130968798, 2130969265};

    /**
     * Has 111 entries, positions 0 to 110. Positions 0 to 12 match idArray035 exactly. From
     * position 13, the extra ids 16843189 and 16843190 push each shared id two places later, and
     * three places later once past 2130968858.
     */
    public static final int[] idArray038 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968630, 2130968660, 2130968661, 2130968662, 2130968715, 2130968796, 2130968858,
            2130968876, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951,
            2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959, 2130968960, 2130968961,
            2130968962, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
            2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
            2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
            2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969113, 2130969114,
            2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969205, 2130969206, 2130969248,
            2130969261, 2130969503, 2130969505};

    public static final int[] idArray039 = {2130969056, 2130969365};

    public static final int[] idArray040 = {16842931, 2130969065, 2130969066, 2130969067, 2130969112, 2130969121,
            2130969122};

    public static final int[] idArray041 = {2130968637, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841,
            2130968842, 2130968844, 2130968845};

    public static final int[] idArray042 = {2130968635, 2130968636, 2130968659, 2130968769, 2130968881, 2130968978,
            2130969347, 2130969454};

    public static final int[] idArray043 = {2130968765, 2130968895, 2130968928, 2130968990, 2130969331, 2130969336};

    /**
     * idArray046 holds this array's first id alone, so the two agree only at position 0.
     */
    public static final int[] idArray044 = {2130968663, 2130968664};

    public static final int[] idArray045 = {16842766, 2130968654, 2130968655, 2130968675, 2130968895, 2130968908,
            2130968935, 2130968936, 2130968990, 2130969000, 2130969184, 2130969284, 2130969301, 2130969320, 2130969323,
            2130969331, 2130969512};

    public static final int[] idArray046 = {2130968663};

    public static final int[] idArray047 = {2130969046, 2130969132};

    /**
     * Holds seven consecutive ids, so position i holds 2130968965 + i for i from 0 to 6. Adding
     * any other id would break that relation.
     */
    public static final int[] idArray048 = {2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970,
            2130968971};

    public static final int[] idArray049 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968963, 2130968972,
            2130968973, 2130968974, 2130969510};

    public static final int[] idArray050 = {16843017, 16843264, 2130968975};

    public static final int[] idArray051 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * 16843173 opens both this array and idArray033, at position 0 in each.
     */
    public static final int[] idArray052 = {16843173, 16844052};

    public static final int[] idArray053 = {2130968629, 2130968692, 2130968814, 2130968834, 2130969232, 2130969302,
            2130969303, 2130969304, 2130969520};

    public static final int[] idArray054 = {2130969234, 2130969236, 2130969237};

    /**
     * Has 18 entries: 16843551 to 16843560 at positions 0 to 9, then 16843770 and 16843840, then
     * six more. idArray122 equals positions 1 to 11 of this array, so position p there is p + 1
     * here. idArray056 drops 16843552 and 16843553, which moves 2130968836 from position 12 here
     * to 10 there.
     */
    public static final int[] idArray055 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968836, 2130968977, 2130969205, 2130969207,
            2130969503, 2130969505};

    /**
     * Has 20 entries, and positions 0 to 15 match idArray058 exactly. Only the last four differ:
     * this array ends with 2130969522 to 2130969525 and that one with 2130969521 to 2130969524. So
     * 2130969522 is at position 16 here and at 17 there.
     */
    public static final int[] idArray056 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968836, 2130968977, 2130969205, 2130969207, 2130969503, 2130969505,
            2130969522, 2130969523, 2130969524, 2130969525};

    public static final int[] idArray057 = {2130968836, 2130968876, 2130968977, 2130969054, 2130969207, 2130969248,
            2130969250, 2130969251, 2130969252, 2130969253, 2130969341, 2130969503};

    public static final int[] idArray058 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968836, 2130968977, 2130969205, 2130969207, 2130969503, 2130969505,
            2130969521, 2130969522, 2130969523, 2130969524};

    public static final int[] idArray059 = {2130968977, 2130969207, 2130969208, 2130969209, 2130969223, 2130969225,
            2130969226, 2130969507, 2130969508, 2130969509};

    /**
     * Has the same run starting at 2130969070 as idArray035, but 2130969101 and 2130969112 are
     * absent. Ids after the first gap sit one place earlier than counting from 2130969070 would
     * give, and ids after the second gap sit two places earlier.
     */
    public static final int[] idArray060 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968660, 2130968661, 2130968662, 2130968715, 2130968796, 2130969070, 2130969071,
            2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
            2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
            2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
            2130969099, 2130969100, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108,
            2130969109, 2130969110, 2130969111, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
            2130969119, 2130969120, 2130969183, 2130969187, 2130969191, 2130969195};

    public static final int[] idArray061 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968869, 2130968871,
            2130969188, 2130969330};

    public static final int[] idArray062 = {16842931, 16842996, 16842997, 16843137};

    public static final int[] idArray063 = {2130969015, 2130969019};

    public static final int[] idArray064 = {16843436, 16843437};

    public static final int[] idArray065 = {2130968647, 2130968648, 2130968649, 2130968650};

    public static final int[] idArray066 = {2130969151, 2130969152, 2130969153, 2130969154, 2130969155};

    /**
     * Its only id, 16843296, is at position 2 in idArray101.
     */
    public static final int[] idArray067 = {16843296};

    /**
     * Has 21 entries. 2130968822 at position 8 is the id missing from the run in idArray102.
     */
    public static final int[] idArray068 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654,
            2130968655, 2130968822, 2130968895, 2130969001, 2130969003, 2130969004, 2130969005, 2130969008, 2130969009,
            2130969301, 2130969320, 2130969323, 2130969368, 2130969369};

    public static final int[] idArray069 = {2130968718, 2130969318, 2130969340};

    public static final int[] idArray070 = {16843277, 2130968846, 2130968847, 2130968848, 2130968849, 2130969220,
            2130969291, 2130969538, 2130969539, 2130969540};

    /**
     * Shares 16843191 to 16843194 with idArray068, at positions 0 to 3 here and 1 to 4 there.
     */
    public static final int[] idArray071 = {16843191, 16843192, 16843193, 16843194, 2130969030, 2130969039, 2130969040,
            2130969047, 2130969048, 2130969052};

    public static final int[] idArray072 = {16843237, 2130968710, 2130968720, 2130968722, 2130968723, 2130968724,
            2130969301, 2130969320, 2130969323, 2130969362, 2130969368, 2130969369};

    /**
     * idArray073 and idArray074 hold the same two ids in the same order but are distinct objects.
     * idArray113 holds only 2130969513, which is at position 1 here and at 0 there.
     */
    public static final int[] idArray073 = {2130968705, 2130969513};

    public static final int[] idArray074 = {2130968705, 2130969513};

    /**
     * This pair recurs inside larger arrays at other positions: 37 and 38 in idArray026, 11 and 12
     * in idArray023, 13 and 14 in idArray045, and 53 and 54 in idArray118. Positions 0 and 1
     * belong to this array alone.
     */
    public static final int[] idArray075 = {2130969320, 2130969323};

    /**
     * idArray076 and idArray077 differ only at position 0, and positions 1 and 2 hold the same ids
     * in both.
     */
    public static final int[] idArray076 = {16843958, 16844159, 2130969131};

    public static final int[] idArray077 = {16842804, 16844159, 2130969131};

    public static final int[] idArray078 = {2130968753, 2130969055};

    public static final int[] idArray079 = {2130969214};

    /**
     * idArray081 contains five of these six ids but has 16843233 where this array has 16843232.
     * The shared ids sit at other positions there; for example, 16842960 is at position 1 here and
     * at 2 there.
     */
    public static final int[] idArray080 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static final int[] idArray081 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968628,
            2130968799, 2130969008, 2130969009, 2130969222, 2130969328, 2130969489};

    public static final int[] idArray082 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969283, 2130969370};

    /**
     * Holds six consecutive ids, so position i holds 2130969196 + i for i from 0 to 5.
     */
    public static final int[] idArray083 = {2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201};

    public static final int[] idArray084 = {2130968630, 2130968876, 2130969204, 2130969206, 2130969248, 2130969503};

    public static final int[] idArray085 = {2130969224, 2130969227};

    public static final int[] idArray086 = {2130968633, 2130968835, 2130969062, 2130969202, 2130969205, 2130969332};

    public static final int[] idArray087 = {2130968850, 2130969063};

    public static final int[] idArray088 = {2130969419, 2130969420, 2130969421};

    /**
     * Has 23 entries, positions 0 to 22. The ids jump from 2130969029 to 2130969031 and from
     * 2130969036 to 2130969039, so ids and positions do not advance in step.
     */
    public static final int[] idArray089 = {16842964, 16842973, 16843039, 2130968895, 2130968983, 2130969029,
            2130969031, 2130969033, 2130969034, 2130969035, 2130969036, 2130969039, 2130969040, 2130969041, 2130969042,
            2130969043, 2130969044, 2130969045, 2130969049, 2130969052, 2130969189, 2130969320, 2130969323};

    public static final int[] idArray090 = {2130968750, 2130969418};

    public static final int[] idArray091 = {2130968873, 2130968874, 2130968875, 2130969130, 2130969179, 2130969186,
            2130969210, 2130969218, 2130969228, 2130969490, 2130969491, 2130969492};

    public static final int[] idArray092 = {16843126, 16843465, 2130969231};

    public static final int[] idArray093 = {2130969359};

    public static final int[] idArray094 = {16842972, 16843551, 2130969101, 2130969205, 2130969518};

    public static final int[] idArray095 = {2130969174};

    public static final int[] idArray096 = {2130969193, 2130969515};

    public static final int[] idArray097 = {2130969233, 2130969239};

    public static final int[] idArray098 = {16842948, 16842987, 16842993, 2130968937, 2130968938, 2130968939,
            2130968940, 2130968941, 2130969064, 2130969300, 2130969346, 2130969352};

    public static final int[] idArray099 = {2130969025};

    public static final int[] idArray100 = {2130968670};

    public static final int[] idArray101 = {16842970, 16843039, 16843296, 16843364, 2130968755, 2130968792, 2130968851,
            2130968980, 2130969010, 2130969061, 2130969287, 2130969288, 2130969309, 2130969310, 2130969371, 2130969379,
            2130969519};

    /**
     * Has ten entries, with 2130968822 absent between positions 4 and 5. Positions 0 to 4 hold
     * 2130968817 + i and positions 5 to 9 hold 2130968818 + i; for example, position 9 holds
     * 2130968827.
     */
    public static final int[] idArray102 = {2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968823,
            2130968824, 2130968825, 2130968826, 2130968827};

    /**
     * Has 11 entries. Positions 0 to 6 are the consecutive ids 2130968806 to 2130968812, and the
     * pair from idArray075 follows at positions 7 and 8.
     */
    public static final int[] idArray103 = {2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811,
            2130968812, 2130969320, 2130969323, 2130969368, 2130969369};

    public static final int[] idArray104 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130968981, 2130968982,
            2130969057, 2130969058, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969463, 2130969464,
            2130969465, 2130969469, 2130969494, 2130969495, 2130969496, 2130969498};

    public static final int[] idArray105 = {2130969343, 2130969344, 2130969345};

    public static final int[] idArray106 = {16843039, 2130968610, 2130968631, 2130968651, 2130968654, 2130968655,
            2130968895, 2130969180};

    public static final int[] idArray107 = {16842930, 16843126, 16843131, 16843362, 2130969268};

    public static final int[] idArray108 = {16842960, 2130968797};

    public static final int[] idArray109 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] idArray110 = {16843161};

    public static final int[] idArray111 = {2130968852};

    public static final int[] idArray112 = {16843044, 16843045, 16843074, 2130969334, 2130969350, 2130969383,
            2130969384, 2130969388, 2130969460, 2130969461, 2130969462, 2130969493, 2130969500, 2130969501};

    public static final int[] idArray113 = {2130969513};

    public static final int[] idArray114 = {16842754, 16842994, 16843087};

    /**
     * Has 26 entries covering 2130969391 to 2130969417 except 2130969414. Position i holds
     * 2130969391 + i up to position 22, which holds 2130969413. Position 23 holds 2130969415, one
     * more than that formula gives, and position 25 holds 2130969417.
     */
    public static final int[] idArray115 = {2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396,
            2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
            2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969415,
            2130969416, 2130969417};

    /**
     * Has 16 entries. Its last four ids, at positions 12 to 15, also close idArray017, but there
     * they are spread over positions 15, 16, 19 and 20.
     */
    public static final int[] idArray116 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130968964, 2130968973, 2130969422, 2130969450};

    public static final int[] idArray117 = {2130969448};

    /**
     * Has 63 entries, positions 0 to 62, so its last position equals the largest value among the
     * position constants above. The pair from idArray075 is at positions 53 and 54.
     */
    public static final int[] idArray118 = {16842766, 16842906, 16843088, 2130968681, 2130968682, 2130968683,
            2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968828,
            2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968900, 2130968901, 2130968902, 2130968903,
            2130968904, 2130968905, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917,
            2130968920, 2130968985, 2130968986, 2130968987, 2130968988, 2130968993, 2130968994, 2130968995, 2130968996,
            2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969262, 2130969263, 2130969264, 2130969280,
            2130969281, 2130969282, 2130969320, 2130969323, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358,
            2130969376, 2130969377, 2130969378};

    public static final int[] idArray119 = {16842804, 2130968906, 2130968907};

    /**
     * Has 30 entries. Positions 5 to 10 hold 2130968800 to 2130968805, the same run that
     * idArray001 keeps at positions 3 to 8.
     */
    public static final int[] idArray120 = {16842927, 16843072, 2130968699, 2130968763, 2130968764, 2130968800,
            2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130969149, 2130969150, 2130969181, 2130969189,
            2130969212, 2130969213, 2130969268, 2130969372, 2130969373, 2130969374, 2130969472, 2130969474, 2130969475,
            2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481};

    public static final int[] idArray121 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968654};

    public static final int[] idArray122 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840};

    public static final int[] idArray123 = {16842960, 2130968644, 2130968794, 2130968795, 2130968890, 2130969063,
            2130969203, 2130969248, 2130969353, 2130969502, 2130969504};

    /**
     * 2130968797 at position 0 here is at position 1 of idArray108.
     */
    public static final int[] idArray124 = {2130968797, 2130969296, 2130969297, 2130969298, 2130969299};

    public static final int[] idArray125 = {16842752, 16842970, 2130969235, 2130969238, 2130969452};

    /**
     * All three ids also appear in idArray068, where they sit at positions 0, 6 and 7 instead of
     * 0, 1 and 2.
     */
    public static final int[] idArray126 = {16842964, 2130968654, 2130968655};

    /**
     * Its only id, 16842948, is also at position 0 of idArray035, idArray036, idArray038,
     * idArray060 and idArray098, and at position 1 of idArray061.
     */
    public static final int[] idArray127 = {16842948};

    /**
     * 16842960 at position 0 here also opens idArray009 and idArray108, but it is at position 2 in
     * idArray081.
     */
    public static final int[] idArray128 = {16842960, 16842994, 16842995};
}
