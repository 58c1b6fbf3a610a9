// Stand-in for the ads SDK's ad request builder; it keeps the number it is made with.
package D1

class j_2(val kind: Int)
