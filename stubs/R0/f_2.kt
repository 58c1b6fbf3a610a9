// Stand-in for the ads SDK's ad request, made from its builder.
package R0

import D1.j_2

class f_2(val builder: j_2)
